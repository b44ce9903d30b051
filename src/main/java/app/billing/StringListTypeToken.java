package app.billing;

import java.util.List;

/**
 * The subclass records List<String> in its generic supertype, which survives erasure.
 */
class StringListTypeToken extends uc.a_2<List<String>> {
    public StringListTypeToken() {
    }
}
