/*
 * Suspending receiver of one untyped value per emit call.
 */
package flow

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
