/*
 * Callback that receives either a successful authentication result or the exception that failed
 * it.
 */
package securestorage

interface AuthResultCallback {
    fun onAuthenticationSucceeded(result: Any?)

    fun onFailure(exception: Exception)
}
