/*
 * Encoding parameter values; those built with true keep their case, e.g. "QUOTED-PRINTABLE".
 * BASE64, BINARY and QUOTED_PRINTABLE are the public static fields the factory loads as known
 * values.
 */
package vcard.types;

public final class EncodingType extends ParameterValue {
    public static final TypeFactory FACTORY = new TypeFactory(EncodingType.class, 1);
    public static final EncodingType BASE64 = new EncodingType("BASE64", true);
    public static final EncodingType BINARY;
    public static final EncodingType QUOTED_PRINTABLE = new EncodingType("QUOTED-PRINTABLE", true);

    static {
        new EncodingType("8BIT", true);
        new EncodingType("7BIT", true);
        BINARY = new EncodingType("b", false);
    }


    public EncodingType(String str, boolean z) {
        super(str, z);
    }
}
