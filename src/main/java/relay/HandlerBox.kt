package relay

/** Holds the [target] that a role hands its messages to. */
class HandlerBox(@JvmField val kind: Int, @JvmField var target: Any?)
