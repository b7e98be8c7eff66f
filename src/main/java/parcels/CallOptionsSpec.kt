/*
 * Writes a, b and c as ints and then flag as a boolean; any reader must use this order.
 */
package parcels

import android.os.Parcel

class CallOptionsSpec(private val a: Int, private val b: Int, private val c: Int, private val flag: Boolean) {
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeInt(b)
        dest.writeInt(c)
        dest.writeBoolean(flag)
    }
}
