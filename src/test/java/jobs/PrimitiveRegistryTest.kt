/*
 * Checks that ServiceHub registers constructor entries into its own map keyed by ConstructorIndex,
 * while the source registry's constructors stay empty.
 */
package jobs

import app.bridge.ConstructorEntry
import app.bridge.ConstructorIndex
import app.bridge.ConstructorRegistry
import app.bridge.ServiceHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.GeneralSecurityException

class PrimitiveRegistryTest {
    private val registry = ConstructorRegistry()
    private val hub = ServiceHub(registry)
    private val entry = ConstructorEntry(String::class.java, Integer::class.java)
    private val index = ConstructorIndex(String::class.java, Integer::class.java)

    @Test
    fun registersOnceAndLeavesSourceUnchanged() {
        hub.registerPrimitive(entry)
        // Registering the same entry object twice is allowed and leaves one mapping.
        hub.registerPrimitive(entry)
        assertEquals(mapOf(index to entry), hub.first)
        assertTrue(registry.constructors.isEmpty())
    }

    @Test
    fun conflictingOrNullEntryThrows() {
        hub.registerPrimitive(entry)
        val conflict = assertThrows(GeneralSecurityException::class.java) {
            // A second, separately built entry for the same classes counts as a conflict.
            hub.registerPrimitive(ConstructorEntry(String::class.java, Integer::class.java))
        }
        assertTrue(conflict.message!!.endsWith(index.toString()))
        // Neither the conflict nor the null entry changes the map; it still holds only the first
        // entry.
        assertThrows(NullPointerException::class.java) { hub.registerPrimitive(null) }
        assertEquals(mapOf(index to entry), hub.first)
    }
}
