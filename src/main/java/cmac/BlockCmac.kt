/*
 * Computes AES-CMAC tags with one AES-ECB cipher. The constructor derives subkeys K1 and K2 by
 * doubling the encryption of a zero block. compute chains every full block but the last through
 * CBC-style encryption, masks the final block with K1 or K2, encrypts it and truncates the tag.
 */
package cmac

import java.security.InvalidAlgorithmParameterException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES-CMAC (RFC 4493) computed over AES-ECB blocks with [key]. */
class BlockCmac(key: ByteArray) {
    private val aes = Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
    /**
     * K1 is the doubled encryption of sixteen zero bytes, and K2 doubles K1 again.
     */
    private val k1 = dbl(encrypt(ByteArray(16)))
    private val k2 = dbl(k1)

    fun compute(size: Int, data: ByteArray): ByteArray {
        if (size > 16) {
            throw InvalidAlgorithmParameterException("outputLength must not be larger than 16")
        }
        // An empty message still counts as one block; 40 bytes gives (40 + 15) / 16 = 3 blocks.
        val blocks = maxOf(1, (data.size + 15) / 16)
        val last = data.copyOfRange(16 * (blocks - 1), minOf(data.size, 16 * blocks)).copyOf(16)
        // tail is the final block's length, or 0 for empty input; 40 bytes leaves 8, so byte 8
        // gets the 0x80 pad and K2 masks the block.
        val tail = data.size - 16 * (blocks - 1)
        if (tail < 16) {
            last[tail] = 0x80.toByte()
        }
        xorInto(last, if (tail == 16) k1 else k2)
        var x = ByteArray(16)
        for (i in 0 until blocks - 1) {
            xorInto(x, data.copyOfRange(16 * i, 16 * i + 16))
            x = encrypt(x)
        }
        xorInto(x, last)
        return encrypt(x).copyOf(size)
    }

    /**
     * The cipher object is shared, so each single-block encryption holds its lock.
     */
    private fun encrypt(block: ByteArray): ByteArray = synchronized(aes) { aes.doFinal(block) }

    private fun xorInto(x: ByteArray, y: ByteArray) {
        for (i in 0 until 16) {
            x[i] = (x[i].toInt() xor y[i].toInt()).toByte()
        }
    }

    /**
     * Shifts the 128-bit value left one bit, carrying each byte's top bit in from the next byte,
     * and xors 0x87 into the last byte when the dropped top bit was set.
     */
    private fun dbl(l: ByteArray): ByteArray {
        val out = ByteArray(16)
        for (i in 0 until 16) {
            val next = if (i < 15) (l[i + 1].toInt() and 0xff) ushr 7 else 0
            out[i] = ((l[i].toInt() shl 1) or next).toByte()
        }
        if (l[0] < 0) {
            out[15] = (out[15].toInt() xor 0x87).toByte()
        }
        return out
    }
}
