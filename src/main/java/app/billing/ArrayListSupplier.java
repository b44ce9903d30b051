/*
 * Supplies a new, empty ArrayList on each get call, for use as a stream collection factory.
 */
package app.billing;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override
    public final Object get() {
        return new ArrayList();
    }
}
