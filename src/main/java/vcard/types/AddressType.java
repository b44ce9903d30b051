/*
 * Address-type parameter values. The value is stored lowercased, and the kind-1 factory matches
 * lookups case-insensitively and builds unknown values through the (String, boolean) constructor.
 */
package vcard.types;

public final class AddressType extends ParameterValue {
    public static final TypeFactory FACTORY = new TypeFactory(AddressType.class, 1);

    public AddressType(String str, boolean z) {
        super(str, z);
    }

    static {
        new AddressType("home", false);
        new AddressType("work", false);
        // Address types
        new AddressType("dom", false);
        new AddressType("intl", false);
        new AddressType("postal", false);
        new AddressType("parcel", false);
        new AddressType("pref", false);
    }
}
