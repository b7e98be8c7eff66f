/*
 * Suspending source that pushes its values into the given collector.
 */
package flow

interface ValueFlow {
    suspend fun runSuspending(collector: ValueCollector)
}
