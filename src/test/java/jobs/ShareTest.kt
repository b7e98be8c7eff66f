/*
 * Checks ServiceHub's handling of share channel calls, using te and a ShareResultTracker. A share
 * call with text starts a chooser that wraps a send intent holding the text and the optional
 * subject. A share call without text is answered with a Share failed error. Arguments that are not
 * a map throw IllegalArgumentException.
 */
package jobs

import android.content.Intent
import app.bridge.ChannelCall
import app.bridge.ServiceHub
import com.google.android.gms.internal.measurement.te
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.CallResult
import share.ShareResultTracker

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * te is handed the application context, so a started chooser shows up in Robolectric's list of
     * started activities.
     */
    private val hub = ServiceHub(te(app), ShareResultTracker())

    private class Recorder : CallResult {
        val calls = ArrayList<String>()
        override fun success(result: Any?) { calls.add("success $result") }
        override fun error(code: String, message: String?, details: Any?) { calls.add("error $code") }
        override fun notImplemented() { calls.add("notImplemented") }
    }

    @Test
    fun shareStartsChooserWithText() {
        hub.handleShare(ChannelCall("share", mapOf("text" to "hello", "subject" to "hi")), Recorder())
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun pendingOtherAndFailedCallsAreAnswered() {
        val first = Recorder()
        val other = Recorder()
        val failed = Recorder()
        hub.handleShare(ChannelCall("share", mapOf("text" to "one")), first)
        hub.handleShare(ChannelCall("shareFiles", mapOf("text" to "two")), other)
        hub.handleShare(ChannelCall("share", mapOf("subject" to "no text")), failed)
        assertEquals(listOf("success dev.fluttercommunity.plus/share/unavailable"), first.calls)
        // A result stays tracked as pending, and a later call answers it with the unavailable
        // marker. This also happens to the shareFiles result after it was answered as not
        // implemented, so each call answers the call before it.
        assertEquals(listOf("notImplemented", "success dev.fluttercommunity.plus/share/unavailable"), other.calls)
        assertEquals(listOf("error Share failed"), failed.calls)
        assertThrows(IllegalArgumentException::class.java) { hub.handleShare(ChannelCall("share", "text"), Recorder()) }
    }
}
