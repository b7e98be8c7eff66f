/*
 * Passes a raw engine answer to the next consumer. Kind 1 parses a string into a JSONObject and
 * hands it to the wrapped adapter, so a kind 1 adapter wrapping a kind 13 adapter turns a JSON
 * string into the callback's boolean.
 */
package replies

import common.KeyHandledCallback
import org.json.JSONObject

/** Kind 1 decodes a JSON answer for its target adapter; kind 13 tells a [KeyHandledCallback] whether the key was handled. */
class ReplyAdapter(private val kind: Int, private val target: Any) {
    fun reply(answer: Any?) {
        when (kind) {
            1 -> (target as ReplyAdapter).reply(answer?.let { JSONObject(it as String) })
            // A null answer, or one without "handled", reports false.
            13 -> (target as KeyHandledCallback).onKeyHandled((answer as JSONObject?)?.optBoolean("handled") ?: false)
        }
    }
}
