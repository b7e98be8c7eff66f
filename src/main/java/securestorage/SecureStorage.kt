/*
 * Holds the context, the cipher factory and an untyped storage cipher that is null until assigned.
 */
package securestorage

import android.content.Context

/** Secure storage whose [storageCipher] is made by [cipherFactory] once the user has authenticated. */
class SecureStorage(val context: Context, val cipherFactory: StorageCipherFactory) {
    var storageCipher: Any? = null
}
