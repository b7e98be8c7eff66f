/*
 * Drives ServiceHub's key dispatch for one down press and one up press of the H key. A handler
 * registered on the engine for the key-event channel prints each message it gets and answers that
 * the key was handled. Each dispatch prints the value its reply callback receives.
 */
import android.view.KeyEvent
import app.bridge.ServiceHub
import embedding.MessageChannel
import engine.EngineHandle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import relay.HandlerBox

/** Plays the host for the key-event role: one key press goes to the engine stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun pressKey() {
        val engine = EngineHandle()
        engine.setHandler("flutter/keyevent") { message ->
            println("engine received: $message")
            """{"handled":true}"""
        }
        val hub = ServiceHub(HandlerBox(0, MessageChannel(engine, "flutter/keyevent")))
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            hub.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_H)) { println("reply callback got handled=$it") }
        }
    }
}
