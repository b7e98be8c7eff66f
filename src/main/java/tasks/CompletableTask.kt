/*
 * Stores a single outcome under the task's lock and then runs the queued ChainedListeners in FIFO
 * order, passing each this task. Storing and notifying are separate steps, so the lock is not held
 * while listeners run.
 */
package tasks

/** A task that is completed once, with a value or an exception, and then runs its listeners. */
class CompletableTask : AsyncResult {
    @JvmField
    val listeners = Listeners()
    private var done = false
    private var failed = false
    private var value: Any? = null

    @Synchronized
    override fun succeeded() = done && !failed

    @Synchronized
    override fun resultValue() = value

    fun setResult(result: Any?) = complete(false, result)

    fun setException(exception: Exception) = complete(true, exception)

    private fun complete(failure: Boolean, outcome: Any?) {
        synchronized(this) {
            // A second setResult or setException throws IllegalStateException, so each task
            // completes at most once.
            check(!done) { "Task is already complete" }
            done = true
            failed = failure
            value = outcome
        }
        notifyIfComplete()
    }

    /**
     * Does nothing before completion; listeners enqueued after completion run only when this
     * method is called again.
     */
    fun notifyIfComplete() {
        if (synchronized(this) { done }) {
            listeners.flush(this)
        }
    }

    class Listeners {
        private val queue = ArrayDeque<ChainedListener>()

        @Synchronized
        fun enqueue(listener: ChainedListener) = queue.addLast(listener)

        fun flush(task: AsyncResult) {
            // Each listener is removed under the lock and invoked outside it, so a listener can
            // enqueue more listeners without deadlock, and those also drain in this loop.
            while (true) {
                (synchronized(this) { queue.removeFirstOrNull() } ?: return).onComplete(task)
            }
        }
    }
}
