/*
 * Untyped single-method function from one Object to another.
 */
package support.functional;

public interface Transform {
    Object apply(final Object o);
}
