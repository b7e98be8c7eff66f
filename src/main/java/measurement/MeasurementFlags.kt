/*
 * Flag.value returns the given override, or the flag's default when the override is null;
 * maxTriggerRetryDelay defaults to 16.
 */
package measurement

object MeasurementFlags {
    /** The longest retry delay, in seconds, before the trigger retry delay goes back to 1. */
    @JvmField
    val maxTriggerRetryDelay = Flag(16)

    class Flag<T>(private val current: T) {
        fun value(v: T?): Any? = v ?: current
    }
}
