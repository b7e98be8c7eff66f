/*
 * Suspending predicate; TakeWhileCollector forwards values while it returns true.
 */
package flowops

fun interface TakeCondition {
    suspend fun test(value: Any?): Boolean
}
