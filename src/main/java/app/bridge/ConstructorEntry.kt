package app.bridge

/** Builds primitives of [primitiveType] from keys of [keyType]. */
class ConstructorEntry(val keyType: Class<*>, val primitiveType: Class<*>)
