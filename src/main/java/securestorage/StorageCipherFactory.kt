/*
 * Returns the unlocked cipher as is, or throws IllegalStateException when authentication supplied
 * none.
 */
package securestorage

import android.content.Context
import javax.crypto.Cipher

/** Makes the storage cipher from the cipher that biometric authentication unlocked. */
class StorageCipherFactory {
    fun createCipher(context: Context, cipher: Cipher?): Cipher =
        cipher ?: throw IllegalStateException("Authentication gave no cipher")
}
