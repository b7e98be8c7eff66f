/*
 * Checks chained flow stages built through ServiceHub: a start action that emits 0 before an
 * upstream flow of 1 to 6, then a drop stage, then a take stage. Each stage wraps the one before
 * it, so collecting the last stage pulls values through every earlier stage.
 */
package jobs

import app.bridge.ServiceHub
import flow.ValueCollector
import flow.ValueFlow
import flowinternal.AbortCollectException
import flowops.DropCondition
import flowops.StartAction
import flowops.TakeCondition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FlowOperatorsTest {
    private val upstream = object : ValueFlow {
        override suspend fun runSuspending(collector: ValueCollector) {
            for (value in 1..6) collector.emit(value)
        }
    }

    private fun collect(flow: ValueFlow): List<Any?> = runBlocking {
        val values = ArrayList<Any?>()
        flow.runSuspending { values.add(it) }
        values
    }

    @Test
    fun startDropAndTakeGiveExpectedValuesTwice() {
        val start = ServiceHub(5, StartAction { it.emit(0) }, upstream)
        val drop = ServiceHub(6, start, DropCondition { (it as Int) < 2 })
        val take = ServiceHub(7, drop, TakeCondition { (it as Int) < 5 })
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6), collect(start))
        // Drop skips 0 and 1 because they are below 2, and take ends at 5, which fails its
        // condition, giving 2, 3, 4.
        assertEquals(listOf(2, 3, 4), collect(take))
        // The second collection gives the same list, so the stages keep no state between
        // collections.
        assertEquals(listOf(2, 3, 4), collect(take))
    }

    @Test
    fun otherCollectorsAbortIsRethrown() {
        val foreign = AbortCollectException(Any())
        val start = ServiceHub(5, StartAction { throw foreign }, upstream)
        val take = ServiceHub(7, start, TakeCondition { true })
        // An abort that belongs to another collector must come out unchanged, as the very same
        // instance.
        assertEquals(foreign, assertThrows(AbortCollectException::class.java) { collect(take) })
    }

    @Test
    fun emitAfterStartActionReleasedFails() {
        var kept: ValueCollector? = null
        collect(ServiceHub(5, StartAction { kept = it }, upstream))
        // A collector kept from the start action must refuse to emit once its collection has
        // returned.
        assertThrows(IllegalStateException::class.java) { runBlocking { kept!!.emit(7) } }
    }
}
