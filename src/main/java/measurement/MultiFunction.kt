/*
 * Acts as a clock and as a pass-through continuation. getTime reads the wall clock for kind 11 and
 * elapsed realtime for any other kind. handleMessengerBundle returns the result unchanged, so
 * ChainedListener passes on its value or exception.
 */
package measurement

import android.os.SystemClock
import tasks.AsyncResult
import tasks.TaskContinuation

/** Kind 11 is the wall clock and kind 10 the monotonic clock; [SHARED] passes a task's outcome on. */
class MultiFunction(@JvmField val kind: Int) : TaskContinuation {
    override fun handleMessengerBundle(result: AsyncResult): Any? = result

    fun getTime(): Long = if (kind == 11) System.currentTimeMillis() else SystemClock.elapsedRealtime()

    companion object {
        @JvmField
        val SHARED = MultiFunction(0)
    }
}
