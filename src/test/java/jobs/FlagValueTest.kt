/*
 * Checks FlagValue resolution through g3_2.store, which the tests write to. Ids 0 to 29 must
 * resolve to fixed types, defaults must apply while a key is absent, and stored values must
 * override them. Each test ends by clearing the store so that overrides do not leak into the next
 * test.
 */
package jobs

import com.google.android.gms.internal.measurement.g3_2
import config.flags.FlagValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class FlagValueTest {
    @After
    fun clearStore() = g3_2.store.clear()

    @Test
    fun eachFlagGivesItsValueInItsType() {
        for (id in 0..29) {
            val type = when (id) {
                // These ids must resolve to Integer, id 20 to String and id 29 to Boolean; every
                // other id in the range must resolve to Long.
                2, 3, 4, 22, 25, 26 -> Integer::class.java
                20 -> String::class.java
                29 -> java.lang.Boolean::class.java
                else -> java.lang.Long::class.java
            }
            assertEquals("id $id", type, FlagValue(id).resolve().javaClass)
        }
        assertEquals(1800000L, FlagValue.BATCH_RETRY_INTERVAL.resolve())
        assertEquals(6, FlagValue.UPLOAD_RETRY_COUNT.resolve())
        assertEquals("https", FlagValue.CONFIG_URL_SCHEME.resolve())
        g3_2.store["measurement.service_client.reconnect_millis"] = 250L
        g3_2.store["measurement.config.url_scheme"] = "http"
        assertEquals(250L, FlagValue.RECONNECT_MILLIS.resolve())
        assertEquals("http", FlagValue.CONFIG_URL_SCHEME.resolve())
    }

    @Test
    fun countFlagNarrowsStoredLong() {
        g3_2.store["measurement.sgtm.batch.retry_max_count"] = 3_000_000_000L
        // The stored 3,000,000,000 must narrow as toInt does, wrapping to -1,294,967,296 instead
        // of failing.
        assertEquals(3_000_000_000L.toInt(), FlagValue.BATCH_RETRY_MAX_COUNT.resolve())
    }

    @Test
    fun idOutsideRangeGivesBooleanFlag() {
        // Ids -1 and 30, both outside 0 to 29, must resolve as the boolean test flag, false by
        // default and true once stored.
        assertEquals(false, FlagValue(-1).resolve())
        g3_2.store["measurement.test.boolean_flag"] = true
        assertEquals(true, FlagValue(30).resolve())
    }
}
