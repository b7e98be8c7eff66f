/*
 * Value-equal pair of key type and primitive type, usable as a hash map key.
 */
package app.bridge

data class ConstructorIndex(val keyType: Class<*>, val primitiveType: Class<*>)
