/*
 * Formats warnings as "msg: a, b" or "msg: a, b, c" and logs them with Log.w under the tag.
 * safeArg renders any value with toString, so null becomes "null".
 */
package measurement

import android.util.Log

/** Writes measurement messages to [Log] under [tag]. */
class MeasurementLogger(private val tag: String) {

    @JvmField
    val warning = Channel()

    inner class Channel {
        fun logPair(msg: String, first: Any?, second: Any?) {
            Log.w(tag, "$msg: $first, $second")
        }

        fun logTriple(msg: String, first: Any?, second: Any?, third: Any?) {
            Log.w(tag, "$msg: $first, $second, $third")
        }
    }

    companion object {
        @JvmStatic
        fun safeArg(value: Any?): String = value.toString()
    }
}
