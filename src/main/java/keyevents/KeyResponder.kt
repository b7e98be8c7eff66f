/*
 * Dispatches a key event and later tells the callback whether it was handled.
 */
package keyevents

import android.view.KeyEvent
import common.KeyHandledCallback

interface KeyResponder {
    fun dispatchKeyEvent(keyEvent: KeyEvent, reply: KeyHandledCallback)
}
