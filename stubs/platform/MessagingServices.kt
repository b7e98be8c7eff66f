// Stand-ins for the platform's messaging services: CloudMessagingService is the cloud-messaging
// binder service, MessengerService the Messenger-based one. Each answers a request with a Bundle
// made from the request's data.
package platform

import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel

class CloudMessagingService : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
        val callback = data.readStrongBinder()
        val answer = Bundle()
        if (data.readInt() != 0) {
            answer.putInt("clientVersion", data.readInt())
            answer.putAll(data.readBundle(javaClass.classLoader))
        }
        val result = Parcel.obtain()
        result.writeBundle(answer)
        callback.transact(FIRST_CALL_TRANSACTION, result, null, FLAG_ONEWAY)
        result.recycle()
        reply?.writeNoException()
        return true
    }
}

class MessengerService(looper: Looper) {
    val messenger = Messenger(Handler(looper) { request ->
        val answer = Message.obtain()
        answer.data = Bundle(request.data)
        request.replyTo.send(answer)
        true
    })
}
