/*
 * Gson type token for a List of untyped Object values.
 */
package app.billing;

import java.util.List;

class ObjectListTypeToken extends com.google.gson.reflect.TypeToken<List<Object>> {
    public ObjectListTypeToken() {
    }
}
