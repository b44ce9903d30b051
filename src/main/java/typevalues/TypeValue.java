package typevalues;

/**
 * A named value that TypeFactory builds for its other kinds (written from that caller): the
 * factory creates it from a String and matches it on {@code value}, ignoring case.
 */
public final class TypeValue {
    public final String value;

    public TypeValue(String value) {
        this.value = value;
    }
}
