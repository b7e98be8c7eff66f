package measurement

import android.util.Log

/** Writes measurement messages to [Log] under [tag]. */
class MeasurementLogger(private val tag: String) {

    @JvmField
    val warning = Channel()

    inner class Channel {
        fun logPair(msg: String, a: Any?, b: Any?) {
            Log.w(tag, "$msg: $a, $b")
        }

        fun logTriple(msg: String, a: Any?, b: Any?, c: Any?) {
            Log.w(tag, "$msg: $a, $b, $c")
        }
    }

    companion object {
        @JvmStatic
        fun safeArg(value: Any?): String = value.toString()
    }
}
