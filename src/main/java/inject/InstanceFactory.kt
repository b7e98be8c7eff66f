/*
 * Supplies one untyped instance on each get call.
 */
package inject

interface InstanceFactory {
    fun get(): Any?
}
