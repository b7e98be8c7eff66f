/*
 * Maps codes to ordinals: constants(3) is [1, 2, 3] and ordinalOf(3) is 2.
 */
package enums

/** Status codes run 1..n, 0 meaning none; a code's ordinal is its place among them. */
object EnumCodes {
    fun constants(n: Int): IntArray = IntArray(n) { it + 1 }

    fun ordinalOf(code: Int): Int = code - 1
}
