/*
 * Untyped no-argument Object source, wrapped and cached by MemoizingSupplier.
 */
package support.functional;

public interface ValueSupplier {
    Object get();
}
