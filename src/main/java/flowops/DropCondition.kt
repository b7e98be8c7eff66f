/*
 * Suspending predicate; DropWhileCollector drops values while it returns true.
 */
package flowops

fun interface DropCondition {
    suspend fun test(value: Any?): Boolean
}
