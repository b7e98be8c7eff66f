/*
 * Mutable boolean holder; DropWhileCollector keeps its matched state in one.
 */
package refs

class FlagBox {
    @JvmField
    var value = false
}
