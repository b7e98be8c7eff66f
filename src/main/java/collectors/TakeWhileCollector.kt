/*
 * Passes values downstream while the condition accepts them; the first rejected value is not
 * forwarded and ends collection with an AbortCollectException that names this collector.
 */
package collectors

import flow.ValueCollector
import flowinternal.AbortCollectException
import flowops.TakeCondition

/** Forwards values while [condition] holds, then aborts the collection. */
class TakeWhileCollector(private val condition: TakeCondition, private val downstream: ValueCollector) : ValueCollector {
    override suspend fun emit(value: Any?) {
        if (!condition.test(value)) {
            throw AbortCollectException(this)
        }
        downstream.emit(value)
    }
}
