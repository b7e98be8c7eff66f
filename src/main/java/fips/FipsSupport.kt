/*
 * isCompatible ignores the level and always returns true while FIPS_ONLY is false.
 */
package fips

object FipsSupport {
    /** FIPS-only mode; nothing in this program turns it on. */
    private const val FIPS_ONLY = false

    fun isCompatible(level: Int): Boolean = !FIPS_ONLY
}
