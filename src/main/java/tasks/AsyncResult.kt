/*
 * ChainedListener reads it so that, when succeeded is false, resultValue holds the exception.
 */
package tasks

/** A finished computation's outcome: its value, or the exception when it failed. */
interface AsyncResult {
    fun succeeded(): Boolean

    fun resultValue(): Any?
}
