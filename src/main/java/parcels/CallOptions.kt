/*
 * Writes the spec's fields, then its own flag, then the mutable restricted flag, in that fixed
 * order.
 */
package parcels

import android.os.Parcel

class CallOptions(@JvmField val spec: CallOptionsSpec, private val flag: Boolean) {
    @JvmField
    var restricted = false

    fun writeToParcel(dest: Parcel, flags: Int) {
        spec.writeToParcel(dest, flags)
        dest.writeBoolean(flag)
        dest.writeBoolean(restricted)
    }
}
