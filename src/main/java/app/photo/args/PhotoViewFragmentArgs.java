/*
 * Holds the two photo-viewer navigation arguments, an array of image strings and one image string,
 * in a map keyed by argument name. fromBundle fills the map from a Bundle and rejects a missing or
 * null value for either key. The getters cast map entries back to their types, and equals,
 * hashCode and toString all read through those getters.
 */
package app.photo.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public final class PhotoViewFragmentArgs implements NavArgs {
    /**
     * Keyed by "images" and "image"; the no-arg constructor leaves it empty, so both getters
     * return null until fromBundle or a caller fills it.
     */
    public final HashMap arguments;

    public PhotoViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static PhotoViewFragmentArgs fromBundle(Bundle bundle) {
        PhotoViewFragmentArgs photoViewFragmentArgs = new PhotoViewFragmentArgs();
        // Set before any read so the bundle unpacks its contents with this class's loader.
        bundle.setClassLoader(PhotoViewFragmentArgs.class.getClassLoader());
        // "images" is checked first, so a bundle lacking both keys fails with the "images"
        // message.
        if (bundle.containsKey("images")) {
            String[] stringArray = bundle.getStringArray("images");
            if (stringArray == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            photoViewFragmentArgs.arguments.put("images", stringArray);
            if (bundle.containsKey("image")) {
                String string = bundle.getString("image");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
                }
                photoViewFragmentArgs.arguments.put("image", string);
                return photoViewFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
    }

    public String getImage() {
        return (String) this.arguments.get("image");
    }

    public String[] getImages() {
        return (String[]) this.arguments.get("images");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PhotoViewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PhotoViewFragmentArgs other = (PhotoViewFragmentArgs) obj;
        if (this.arguments.containsKey("images") != other.arguments.containsKey("images")) {
            return false;
        }
        // String[].equals is Object identity, so this branch matches only when both hold the same
        // array instance.
        if (getImages() != null) {
            if (!getImages().equals(other.getImages())) {
                return false;
            }
        } else if (other.getImages() != null) {
            return false;
        }
        if (this.arguments.containsKey("image") != other.arguments.containsKey("image")) {
            return false;
        }
        if (getImage() != null) {
            if (!getImage().equals(other.getImage())) {
                return false;
            }
        } else if (other.getImage() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Worked example: with an images array hashing to h and a null image, the result is (h +
        // 31) * 31.
        return ((Arrays.hashCode(getImages()) + 31) * 31) + (getImage() != null ? getImage().hashCode() : 0);
    }

    public String toString() {
        return "PhotoViewFragmentArgs{images=" + getImages() + ", image=" + getImage() + "}";
    }
}
