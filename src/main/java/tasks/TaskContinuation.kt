package tasks

fun interface TaskContinuation {
    fun handleMessengerBundle(w: AsyncResult): Any?
}
