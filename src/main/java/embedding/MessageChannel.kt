/*
 * Encodes a map as a JSON string, sends it to the engine under the channel name, and passes the
 * engine's answer directly to the reply.
 */
package embedding

import engine.EngineHandle
import org.json.JSONObject
import replies.ReplyAdapter

/** Sends JSON messages to the engine under [name] and hands the engine's answer to a reply. */
class MessageChannel(private val engine: EngineHandle, private val name: String) {
    fun send(message: Map<String, Any>, reply: ReplyAdapter) {
        reply.reply(engine.send(name, JSONObject(message).toString()))
    }
}
