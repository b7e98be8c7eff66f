/*
 * The only instance is DEFAULT, because the private constructor blocks any other.
 */
package transport

class StorageConfig private constructor() {
    companion object {
        @JvmField
        val DEFAULT = StorageConfig()
    }
}
