/*
 * Checks that get on a kind 12 ServiceHub wires an EventStorage. The helper returned by the
 * schema-helper provider lands in schemaHelper, and the package-name provider is kept as is. The
 * config must be StorageConfig.DEFAULT, and the two clocks must be MultiFunction kinds 11 and 10,
 * so wallClock reads wall time and monotonicClock reads elapsed realtime.
 */
package jobs

import app.bridge.ServiceHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import providers.InstanceProvider
import transport.EventStorage
import transport.SchemaHelper
import transport.StorageConfig

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @Test
    fun getWiresEventStorage() {
        val helper = SchemaHelper(RuntimeEnvironment.getApplication())
        val packageName = InstanceProvider { "app.bridge" }
        val storage = ServiceHub(12, InstanceProvider { helper }, packageName).get() as EventStorage
        assertSame(helper, storage.schemaHelper)
        assertSame(packageName, storage.packageNameProvider)
        assertSame(StorageConfig.DEFAULT, storage.config)
        assertEquals(listOf(11, 10), listOf(storage.wallClock.kind, storage.monotonicClock.kind))
    }
}
