/*
 * Throws IllegalStateException with the prefix followed by the builder's text.
 */
package validation

object StateErrors {
    fun throwWith(sb: StringBuilder, prefix: String) {
        throw IllegalStateException(prefix + sb)
    }
}
