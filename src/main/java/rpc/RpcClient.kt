/*
 * Sends a Bundle and returns a task that the reply completes. The request goes through the hub's
 * platform Messenger when one is present, and otherwise through its CompatMessenger. A
 * RemoteException fails the task at once.
 */
package rpc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.bridge.ServiceHub
import tasks.CompletableTask

/** Sends requests through a kind 20 [ServiceHub]; each returned task is completed by the reply. */
class RpcClient(private val messenger: ServiceHub) {
    fun send(data: Bundle): CompletableTask {
        val task = CompletableTask()
        val message = Message.obtain()
        message.data = data
        // The reply handler runs on the main looper, so the task completes on the main thread with
        // the reply's data.
        message.replyTo = Messenger(Handler(Looper.getMainLooper()) { reply ->
            task.setResult(reply.data)
            true
        })
        try {
            val platform = messenger.first as Messenger?
            if (platform != null) platform.send(message) else (messenger.second as CompatMessenger).send(message)
        } catch (e: RemoteException) {
            task.setException(e)
        }
        return task
    }
}
