/*
 * Checks what ServiceHub does when biometric authentication succeeds. It takes the cipher from the
 * prompt's crypto object, sets it as SecureStorage's storage cipher, and then reports success with
 * a null result to the callback. When no cipher can be taken, only a failure reaches the callback
 * and the storage cipher stays null.
 */
package jobs

import android.hardware.biometrics.BiometricPrompt
import app.bridge.ServiceHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import securestorage.AuthResultCallback
import securestorage.SecureStorage
import securestorage.StorageCipherFactory
import java.security.Signature
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class SecureStorageTest {
    private val calls = ArrayList<Any?>()
    private val callback = object : AuthResultCallback {
        override fun onAuthenticationSucceeded(result: Any?) { calls.add("success $result") }
        override fun onFailure(exception: Exception) { calls.add(exception.javaClass) }
    }
    private val storage = SecureStorage(RuntimeEnvironment.getApplication(), StorageCipherFactory())

    /**
     * Each call builds a fresh ServiceHub around the same callback and storage, so the effects of
     * one authentication are seen on the shared storage and the recorded calls.
     */
    private fun authenticate(crypto: BiometricPrompt.CryptoObject) = ServiceHub(9, callback, storage)
        .onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))

    @Test
    fun authenticationSetsStorageCipher() {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        authenticate(BiometricPrompt.CryptoObject(cipher))
        assertSame(cipher, storage.storageCipher)
        assertEquals(listOf("success null"), calls)
    }

    @Test
    fun failingFactoryReportsOnlyFailure() {
        // A crypto object built from a Signature holds no Cipher, so the test expects one
        // IllegalStateException and no success call.
        authenticate(BiometricPrompt.CryptoObject(Signature.getInstance("SHA256withRSA")))
        assertEquals(listOf(IllegalStateException::class.java), calls)
        assertEquals(null, storage.storageCipher)
    }
}
