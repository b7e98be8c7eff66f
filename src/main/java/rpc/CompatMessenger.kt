/*
 * Marshals a Message by hand into a one-way binder transaction: the interface token, the int 1,
 * then the message. No reply parcel is passed, and the parcel is recycled even if the transaction
 * throws.
 */
package rpc

import android.os.Binder
import android.os.IBinder
import android.os.Message
import android.os.Parcel

/** Sends messages over an IMessengerCompat [binder]. */
class CompatMessenger(private val binder: IBinder) {
    fun send(message: Message) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.google.android.gms.iid.IMessengerCompat")
            data.writeInt(1)
            message.writeToParcel(data, 0)
            binder.transact(Binder.FIRST_CALL_TRANSACTION, data, null, Binder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
