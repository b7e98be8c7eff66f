package flow

interface ValueFlow {
    suspend fun runSuspending(w1: ValueCollector)
}
