/*
 * Gson type token for a List of String values.
 */
package app.billing;

import java.util.List;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
