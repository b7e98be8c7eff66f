/*
 * Receives one outcome of a method call: a success, an error with a code, or not implemented.
 */
package results

interface CallResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun notImplemented()
}
