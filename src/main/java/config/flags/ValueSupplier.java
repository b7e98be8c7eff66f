/*
 * Single-method interface that resolves and returns an untyped value.
 */
package config.flags;

public interface ValueSupplier {
    Object resolve();
}
