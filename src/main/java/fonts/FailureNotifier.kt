/*
 * Runnable that reports its stored failure code to the font callback when run.
 */
package fonts

import embedding.FontRequestCallback

class FailureNotifier(private val callback: FontRequestCallback, private val code: Int) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(code)
    }
}
