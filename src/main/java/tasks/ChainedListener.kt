/*
 * Links one task to the next. When the first task completes, the continuation runs on the executor
 * and its return value completes the next task. If it returns an AsyncResult, that result's value
 * is used, or its exception when it did not succeed. An exception thrown by the continuation also
 * fails the next task.
 */
package tasks

import java.util.concurrent.Executor

/** When a task completes, runs [continuation] on [executor] and completes [next] with its outcome. */
class ChainedListener(private val executor: Executor, private val continuation: TaskContinuation, private val next: CompletableTask) {
    fun onComplete(task: AsyncResult) {
        executor.execute {
            try {
                val outcome = continuation.handleMessengerBundle(task)
                if (outcome is AsyncResult && !outcome.succeeded()) {
                    next.setException(outcome.resultValue() as Exception)
                } else {
                    next.setResult(if (outcome is AsyncResult) outcome.resultValue() else outcome)
                }
            } catch (e: Exception) {
                next.setException(e)
            }
        }
    }
}
