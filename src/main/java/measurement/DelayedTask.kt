/*
 * Reposts itself on the registrar's worker after the delay, first removing any earlier post so
 * that only one run stays queued. When it runs, kind 1 registers the pending triggers.
 */
package measurement

/** A task run on the registrar's worker looper; kind 1 registers the pending triggers. */
class DelayedTask(private val registrar: TriggerRegistrar, private val service: MeasurementService, private val kind: Int) :
    Runnable {

    fun schedule(ms: Long) {
        registrar.worker.removeCallbacks(this)
        registrar.worker.postDelayed(this, ms)
    }

    override fun run() {
        when (kind) {
            1 -> registrar.registerPendingTriggers()
        }
    }
}
