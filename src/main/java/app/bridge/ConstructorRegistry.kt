/*
 * Two untyped hash maps holding primitive constructors and their wrappers.
 */
package app.bridge

/** Primitive constructors and wrappers, keyed by [ConstructorIndex]. */
class ConstructorRegistry {
    val constructors = HashMap<Any?, Any?>()
    val wrappers = HashMap<Any?, Any?>()
}
