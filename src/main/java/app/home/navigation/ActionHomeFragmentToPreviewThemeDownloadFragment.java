/*
 * Navigation action from the home screen to the theme download preview, carrying one ThemeDetail
 * that must not be null. The constructor rejects null before building the arguments map.
 * getArguments() then picks the Parcelable or Serializable branch by ThemeDetail's declared type,
 * and getThemeDetail() returns what was stored. equals and hashCode compare that detail together
 * with the fixed action id.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import app.res4.ResourceIds;
import androidx.navigation.NavDirections;

public final class ActionHomeFragmentToPreviewThemeDownloadFragment implements NavDirections {
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToPreviewThemeDownloadFragment(
            @NonNull ThemeDetail themeDetail) {
        // The @NonNull annotation alone does not stop a null at run time. This check makes the
        // constructor throw IllegalArgumentException instead of building an action that carries a
        // null detail.
        if (themeDetail == null) {
            throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
        }
        arguments = new HashMap();
        arguments.put("themeDetail", themeDetail);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) arguments.get("themeDetail");
            // Given the constructor's check, the null half of this test matters only if the public
            // arguments map was changed afterwards.
            if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
                result.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            } else if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                result.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
            } else {
                throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_homeFragment_to_previewThemeDownloadFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ThemeDetail getThemeDetail() {
        // Marked non-null because the constructor refused null. HashMap.get would still return
        // null if the key were removed from the public map.
        return (ThemeDetail) arguments.get("themeDetail");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionHomeFragmentToPreviewThemeDownloadFragment that =
                (ActionHomeFragmentToPreviewThemeDownloadFragment) object;
        if (arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Keeps the null-safe form used by the other actions, although the constructor already
        // refuses null.
        if (getThemeDetail() != null ? !getThemeDetail().equals(that.getThemeDetail()) : that.getThemeDetail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a detail that hashes to 5, the result is 31+5 = 36, then 36*31 = 1116 plus the
        // action id.
        result = 31 * result + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
        result = 31 * result + ResourceIds.action_homeFragment_to_previewThemeDownloadFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToPreviewThemeDownloadFragment(actionId="
                + ResourceIds.action_homeFragment_to_previewThemeDownloadFragment
                + "){"
                + "themeDetail="
                + getThemeDetail()
                + "}";
    }
}
