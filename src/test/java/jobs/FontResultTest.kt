/*
 * Checks that ServiceHub passes a font result to a font request callback through a HandlerExecutor
 * on the main looper. Code 0 delivers the typeface, and any other code is reported as the failure
 * reason.
 */
package jobs

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import app.bridge.ServiceHub
import embedding.FontRequestCallback
import fonts.HandlerExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import typefaces.FontResult

@RunWith(RobolectricTestRunner::class)
class FontResultTest {
    private val got = ArrayList<Any>()
    private val hub = ServiceHub(13, object : FontRequestCallback {
        override fun onTypefaceRetrieved(typeface: Typeface) { got.add(typeface) }
        override fun onTypefaceRequestFailed(reason: Int) { got.add(reason) }
    }, HandlerExecutor(Handler(Looper.getMainLooper())))

    @Test
    fun typefaceIsDeliveredOnHandler() {
        hub.onFontResult(FontResult(0, Typeface.MONOSPACE))
        // Delivery is only posted to the handler, so nothing has arrived until the looper is
        // idled.
        assertEquals(emptyList<Any>(), got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Typeface.MONOSPACE), got)
    }

    @Test
    fun otherCodeIsReportedAsFailure() {
        hub.onFontResult(FontResult(-3, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-3), got)
    }
}
