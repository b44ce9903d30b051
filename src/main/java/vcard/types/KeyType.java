/*
 * Key media types. A null extension, as for X509, is allowed and is compared null-safely by
 * MediaType.
 */
package vcard.types;

public final class KeyType extends MediaType {
    public static final TypeFactory FACTORY = new TypeFactory(KeyType.class, 0);

    public KeyType(String str, String str2, String str3) {
        super(str, str2, str3);
    }


    static {
        new KeyType("PGP", "application/pgp-keys", "pgp");
        new KeyType("GPG", "application/gpg", "gpg");
        new KeyType("X509", "application/x509", null);
    }

}
