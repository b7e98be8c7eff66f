/*
 * Suspending action that is given a ValueCollector to emit into.
 */
package flowops

import flow.ValueCollector

fun interface StartAction {
    suspend fun run(collector: ValueCollector)
}
