/*
 * Maps a finished result to a plain value or to another AsyncResult for ChainedListener.
 */
package tasks

fun interface TaskContinuation {
    fun handleMessengerBundle(result: AsyncResult): Any?
}
