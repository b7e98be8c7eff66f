/*
 * Owns one CompletableTask and completes it with a value through setResult.
 */
package tasks

/** Completes its [task]. */
class TaskCompletion {
    @JvmField
    val task = CompletableTask()

    fun setResult(result: Any?) = task.setResult(result)
}
