package app.billing;

import java.util.List;

/**
 * Parses the subscription config in InitBillingTask; elements stay untyped until mapped.
 */
class ObjectListTypeToken extends uc.a_2<List<Object>> {
    public ObjectListTypeToken() {
    }
}
