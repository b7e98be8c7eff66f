/*
 * Joins name and application id as "name+id" to form the persistence key. delete sets a volatile
 * flag, after which ensureNotDeleted on any thread throws IllegalStateException.
 */
package firebase

import android.content.Context

/** One named app instance over an application id; it can no longer be used once deleted. */
class AppInstance(@JvmField val context: Context, private val name: String, private val applicationId: String) {
    @Volatile
    private var deleted = false

    fun persistenceKey(): String = "$name+$applicationId"

    fun delete() {
        deleted = true
    }

    fun ensureNotDeleted() {
        check(!deleted) { "App instance $name was deleted" }
    }
}
