/*
 * Throws IllegalArgumentException with the given message, so invalid never returns normally.
 */
package arguments

object ArgumentErrors {
    fun invalid(msg: String) {
        throw IllegalArgumentException(msg)
    }
}
