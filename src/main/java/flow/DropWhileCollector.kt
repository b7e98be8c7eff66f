/*
 * Skips values while the condition holds. The first failing value sets the shared FlagBox and is
 * forwarded; after that the condition is never tested again.
 */
package flow

import flowops.DropCondition
import refs.FlagBox

/** Drops values while [condition] holds, then forwards every value. */
class DropWhileCollector(private val matched: FlagBox, private val downstream: ValueCollector, private val condition: DropCondition) :
    ValueCollector {

    override suspend fun emit(value: Any?) {
        if (!matched.value && !condition.test(value)) {
            matched.value = true
        }
        if (matched.value) {
            downstream.emit(value)
        }
    }
}
