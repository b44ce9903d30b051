/*
 * Reads and validates the single required ThemeDetail argument passed to the apply-success screen.
 * fromBundle is the only way to fill the map: it sets the class loader, rejects a missing key, a
 * non-Parcelable non-Serializable type, or a null value, and stores the theme. getThemeDetail then
 * reads it back, and equals and hashCode depend only on that value.
 */
package app.theme;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

public final class ApplySuccessFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ApplySuccessFragmentArgs fromBundle(Bundle bundle) {
        ApplySuccessFragmentArgs applySuccessFragmentArgs = new ApplySuccessFragmentArgs();
        // The Bundle needs this class loader to rebuild the ThemeDetail it stores; without it the
        // unmarshalling can fail.
        bundle.setClassLoader(ApplySuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("themeDetail")) {
            // The type is checked before the value is read, so a bad ThemeDetail class fails even
            // when the value is present.
            if (!Parcelable.class.isAssignableFrom(ThemeDetail.class) && !Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                throw new UnsupportedOperationException(ThemeDetail.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            ThemeDetail themeDetail = (ThemeDetail) bundle.get("themeDetail");
            if (themeDetail == null) {
                throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
            }
            applySuccessFragmentArgs.arguments.put("themeDetail", themeDetail);
        } else {
            throw new IllegalArgumentException("Required argument \"themeDetail\" is missing and does not have an android:defaultValue");
        }
        return applySuccessFragmentArgs;
    }

    /**
     * Returns null when the instance was not built by fromBundle, since its map then stays empty.
     */
    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) this.arguments.get("themeDetail");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ApplySuccessFragmentArgs.class != object.getClass()) {
            return false;
        }
        ApplySuccessFragmentArgs applySuccessFragmentArgs = (ApplySuccessFragmentArgs) object;
        if (this.arguments.containsKey("themeDetail") != applySuccessFragmentArgs.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Unlike the directions class, key presence and value decide equality without any action
        // id.
        return getThemeDetail() == null ? applySuccessFragmentArgs.getThemeDetail() == null : getThemeDetail().equals(applySuccessFragmentArgs.getThemeDetail());
    }

    @Override
    public final int hashCode() {
        // A null theme yields 31; otherwise 31 plus the theme's own hash.
        return 31 + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplySuccessFragmentArgs{themeDetail=" + getThemeDetail() + "}";
    }
}
