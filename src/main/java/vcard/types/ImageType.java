/*
 * Image media types. JPEG, stored with value "jpeg", is the one instance held in a public static
 * field, which is the form TypeFactory.load collects.
 */
package vcard.types;

public final class ImageType extends MediaType {
    public static final TypeFactory FACTORY = new TypeFactory(ImageType.class, 0);
    public static final ImageType JPEG;

    static {
        new ImageType("GIF", "image/gif", "gif");
        JPEG = new ImageType("JPEG", "image/jpeg", "jpg");
        new ImageType("PNG", "image/png", "png");
    }

    public ImageType(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
