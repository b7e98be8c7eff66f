/*
 * Single-method provider of one untyped instance.
 */
package providers

fun interface InstanceProvider {
    fun get(): Any?
}
