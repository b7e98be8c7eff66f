/*
 * Computes a CMAC tag of the requested byte length over the data.
 */
package crypto

interface PseudoRandomFunction {
    fun computeCmac(outputSizeInBytes: Int, data: ByteArray): ByteArray
}
