/*
 * Writes the client version and then the data bundle; clientVersion stays 0 unless a caller sets
 * it.
 */
package rpc

import android.os.Bundle
import android.os.Parcel

/** A request to the messaging service: the client's version and its [data]. */
class MessagingRequest(@JvmField val data: Bundle) {
    @JvmField
    var clientVersion = 0

    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(clientVersion)
        dest.writeBundle(data)
    }
}
