package flowinternal

/** Ends a collection early; [owner] is the collector that threw it. */
class AbortCollectException(@JvmField val owner: Any) : RuntimeException("Flow was aborted, no more elements needed")
