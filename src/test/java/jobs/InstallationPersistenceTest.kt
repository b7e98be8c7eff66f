/*
 * Checks that ServiceHub saves and loads one app instance's installation entry as a JSON file in
 * the no-backup files directory. A file found in the plain files directory is read and then
 * removed, and a missing or unreadable file gives the default entry.
 */
package jobs

import app.bridge.ServiceHub
import firebase.AppInstance
import installations.InstallationEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstallationPersistenceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val app = AppInstance(context, "main", "1:42:android:abc")
    /**
     * The name joins the app name and the app id given to AppInstance with a plus sign.
     */
    private val fileName = "PersistedInstallation.main+1:42:android:abc.json"
    private val defaults = InstallationEntry(null, 1, null, null, 0, 0, null)

    @Test
    fun saveThenLoadGivesSameEntry() {
        val entry = InstallationEntry("fid-1", 3, "auth", "refresh", 3600, 1_700_000_000, null)
        ServiceHub(3, app).savePersistedInstallation(entry)
        assertEquals(entry, ServiceHub(3, app).loadPersistedInstallation())
        assertEquals(File(context.noBackupFilesDir, fileName), ServiceHub(3, app).getPersistedFile())
    }

    @Test
    fun legacyFileMovesToNoBackupDir() {
        val legacy = File(context.filesDir, fileName)
        legacy.writeText("""{"Fid":"old","Status":1,"ExpiresInSecs":60}""")
        // Status 1 in the file comes back as 2, and fields missing from the file come back as null
        // or 0.
        assertEquals(InstallationEntry("old", 2, null, null, 60, 0, null), ServiceHub(3, app).loadPersistedInstallation())
        assertFalse(legacy.exists())
    }

    @Test
    fun missingOrMalformedFileGivesDefaults() {
        assertEquals(defaults, ServiceHub(3, app).loadPersistedInstallation())
        File(context.noBackupFilesDir, fileName).writeText("not json")
        // Text that is not JSON gives the same defaults as having no file at all.
        assertEquals(defaults, ServiceHub(3, app).loadPersistedInstallation())
    }
}
