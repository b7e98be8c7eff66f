/*
 * Turns any incoming binder transaction into a task result by reading the first Bundle with the
 * client context's class loader.
 */
package cloudmessaging

import android.os.Binder
import android.os.Parcel
import tasks.TaskCompletion

/** Receives the messaging service's result Bundle and completes [completion] with it. */
class ResultBinder(private val client: MessagingClient, private val completion: TaskCompletion) : Binder() {
    /**
     * Every transaction code is accepted; a second transaction would hit CompletableTask's
     * already-complete check.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        completion.setResult(data.readBundle(client.context.classLoader))
        return true
    }
}
