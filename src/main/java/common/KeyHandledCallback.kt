/*
 * Single-method callback told whether a key event was handled.
 */
package common

fun interface KeyHandledCallback {
    fun onKeyHandled(handled: Boolean)
}
