/*
 * Wraps a downstream collector. Once release sets the volatile flag, any further emit throws
 * IllegalStateException instead of forwarding. The coroutine context is kept as a public property.
 */
package flowinternal

import flow.ValueCollector
import kotlin.coroutines.CoroutineContext

/** Forwards values to [downstream] until [release] is called. */
class CheckedCollector(private val downstream: ValueCollector, val context: CoroutineContext) : ValueCollector {
    @Volatile
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was released and can no longer emit" }
        downstream.emit(value)
    }

    fun release() {
        released = true
    }
}
