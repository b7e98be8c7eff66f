package app.bridge

/** A method call from the engine: its [method] name and [arguments]. */
class ChannelCall(val method: String?, val arguments: Any?)
