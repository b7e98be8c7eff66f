// Stand-in for the UI engine: it hands each message to the handler registered for its channel
// (the engine's other side) and returns that handler's answer.
package engine

class EngineHandle {
    private val handlers = HashMap<String, (String) -> String?>()

    fun setHandler(channel: String, handler: (String) -> String?) {
        handlers[channel] = handler
    }

    fun send(channel: String, message: String): String? = handlers[channel]?.invoke(message)
}
