/*
 * An atomic called-back flag that starts false, plus the CallResult waiting for the share's
 * outcome.
 */
package share

import java.util.concurrent.atomic.AtomicBoolean
import results.CallResult

/** Whether the last share has called back, and the result still waiting for it. */
class ShareResultTracker {
    val isCalledBack = AtomicBoolean(false)
    var pendingResult: CallResult? = null
}
