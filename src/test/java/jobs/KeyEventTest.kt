/*
 * Checks that ServiceHub sends Android key events as JSON messages on the flutter/keyevent channel
 * and passes the engine's handled answer to a callback. A down or up event is sent as keydown or
 * keyup and carries the android keymap, key code, code point and character. Another action, or a
 * message the engine leaves unanswered, is reported as not handled.
 */
package jobs

import android.view.KeyEvent
import app.bridge.ServiceHub
import embedding.MessageChannel
import engine.EngineHandle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import relay.HandlerBox

@RunWith(RobolectricTestRunner::class)
class KeyEventTest {
    private val engine = EngineHandle()
    private val received = ArrayList<JSONObject>()
    private val answers = ArrayList<Boolean>()
    private val hub = ServiceHub(HandlerBox(0, MessageChannel(engine, "flutter/keyevent")))

    @Test
    fun keyDownAndUpReachEngineAndAnswerComesBack() {
        engine.setHandler("flutter/keyevent") { message ->
            received.add(JSONObject(message))
            """{"handled":${received.size == 1}}"""
        }
        hub.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)) { answers.add(it) }
        hub.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)) { answers.add(it) }
        assertEquals(listOf(true, false), answers)
        assertEquals(listOf("keydown", "keyup"), received.map { it.getString("type") })
        val down = received[0]
        assertEquals("android", down.getString("keymap"))
        assertEquals(KeyEvent.KEYCODE_A, down.getInt("keyCode"))
        assertEquals('a'.code, down.getInt("codePoint"))
        assertEquals("a", down.getString("character"))
    }

    @Test
    fun otherActionOrNoAnswerIsNotHandled() {
        // No handler is registered yet, and this ACTION_MULTIPLE event must still be answered
        // false.
        hub.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A)) { answers.add(it) }
        engine.setHandler("flutter/keyevent") { message -> received.add(JSONObject(message)); null }
        hub.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)) { answers.add(it) }
        assertEquals(listOf(false, false), answers)
        assertEquals(1, received.size)
    }
}
