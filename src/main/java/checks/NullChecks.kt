/*
 * Throws NullPointerException with the given message, so fail never returns normally.
 */
package checks

object NullChecks {
    fun fail(msg: String) {
        throw NullPointerException(msg)
    }
}
