/*
 * Callback that takes untyped content and parameters in one accept call.
 */
package fonts

interface RequestCallback {
    fun accept(content: Any?, params: Any?)
}
