/*
 * Checks AES-CMAC tags from a kind 7 ServiceHub over BlockCmac and from a provider-backed
 * ServiceHub against standard test vectors for the 0-, 16-, 40- and 64-byte prefixes of the
 * message. It also checks tag truncation and the 16-byte limit.
 */
package jobs

import app.bridge.ServiceHub
import cmac.BlockCmac
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.InvalidAlgorithmParameterException

class CmacTest {
    /**
     * Parses two hex digits into each byte, so the input length must be even.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private val key = hex("2b7e151628aed2a6abf7158809cf4f3c")
    private val message = hex(
        "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e5130c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710"
    )
    private val vectors = mapOf(
        0 to "bb1d6929e95937287fa37d129b756746",
        16 to "070a16b46b4d4144f79bdd9dd04a287c",
        40 to "dfa66747de9ae63030ca32611497c827",
        64 to "51f0bebf7e3b9d92fc49741779363cfe",
    )
    private val provided = ServiceHub(key, BouncyCastleProvider())
    private val chained = ServiceHub(7, BlockCmac(key), provided)

    @Test
    fun rfc4493VectorsFromBothPaths() {
        for ((length, tag) in vectors) {
            // message.copyOf(length) takes the first length bytes, and length 0 covers the
            // empty-message case.
            assertArrayEquals(hex(tag), chained.computeCmac(16, message.copyOf(length)))
            assertArrayEquals(hex(tag), provided.computeCmac(16, message.copyOf(length)))
        }
        // 64 + 17 = 81 bytes gives six blocks with a one-byte tail, so this covers the padded K2
        // path over many blocks; with no 81-byte vector, BlockCmac itself gives the expected tag.
        val long = message + message.copyOf(17)
        assertArrayEquals(BlockCmac(key).compute(16, long), chained.computeCmac(16, long))
    }

    @Test
    fun shortTagIsTruncatedAndLongOneRefused() {
        // A 10-byte request must return the first 10 bytes of the full 16-byte tag.
        assertArrayEquals(hex(vectors[16]!!).copyOf(10), chained.computeCmac(10, message.copyOf(16)))
        assertArrayEquals(hex(vectors[40]!!).copyOf(10), provided.computeCmac(10, message.copyOf(40)))
        // 17 is larger than one AES block, so both paths must throw
        // InvalidAlgorithmParameterException.
        assertThrows(InvalidAlgorithmParameterException::class.java) { chained.computeCmac(17, message) }
        assertThrows(InvalidAlgorithmParameterException::class.java) { provided.computeCmac(17, message) }
    }
}
