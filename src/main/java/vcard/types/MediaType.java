/*
 * Parameter value extended with a MIME type and an extension, both compared null-safely in equals
 * and mixed into hashCode.
 */
package vcard.types;

public class MediaType extends ParameterValue {
    public final String extension;
    public final String mediaType;

    public MediaType(String value, String mediaType, String extension) {
        // Non-null names are lowercased here, e.g. "AAC" is stored as "aac".
        super(value, false);
        this.mediaType = mediaType;
        this.extension = extension;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals already rejects null and other classes; the repeated class check keeps the
        // cast below valid.
        if (!super.equals(obj) || getClass() != obj.getClass()) {
            return false;
        }
        MediaType other = (MediaType) obj;
        String str = extension;
        if (str == null) {
            if (other.extension != null) {
                return false;
            }
        } else if (!str.equals(other.extension)) {
            return false;
        }
        String str2 = mediaType;
        if (str2 == null) {
            if (other.mediaType != null) {
                return false;
            }
        } else if (!str2.equals(other.mediaType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: for value "aac" the result is ((31 + h("aac")) * 31 + h(extension)) * 31 +
        // h(mediaType), with 0 for a null field.
        int hashCode = super.hashCode() * 31;
        String str = extension;
        int iHashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = mediaType;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }
}
