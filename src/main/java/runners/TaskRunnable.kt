/*
 * Dispatches on kind when run: kind 23 casts first to FontRequestCallback and second to Typeface
 * and delivers it, and other kinds do nothing.
 */
package runners

import android.graphics.Typeface
import embedding.FontRequestCallback

/** Kind 23 hands the typeface [second] to the font callback [first]. */
class TaskRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            23 -> (first as FontRequestCallback).onTypefaceRetrieved(second as Typeface)
        }
    }
}
