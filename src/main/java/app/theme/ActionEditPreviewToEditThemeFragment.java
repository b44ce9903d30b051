/*
 * Navigation directions that carry one ThemeDetail, stored under "themeDetail", together with the
 * action id. The constructor fills the map, getArguments turns it into a Bundle for the navigation
 * controller, and equals, hashCode and toString let two directions with the same theme compare and
 * print alike. The Bundle entry is chosen by the ThemeDetail class type: Parcelable when possible,
 * Serializable otherwise.
 */
package app.theme;

import android.os.Bundle;
import android.os.Parcelable;

import app.res4.ResourceIds;

import androidx.navigation.NavDirections;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEditPreviewToEditThemeFragment implements NavDirections {

    /**
     * The constructor always puts the key, even with a null value, so the containsKey checks below
     * pass for any instance it builds.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditPreviewToEditThemeFragment(ThemeDetail themeDetail) {
        this.arguments.put("themeDetail", themeDetail);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail)this.arguments.get("themeDetail");
            // A null value also takes the Parcelable branch, so a null theme becomes a null
            // Parcelable entry and never reaches the type check.
            if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
                bundle.putParcelable("themeDetail", (Parcelable)Parcelable.class.cast(themeDetail));
            } else {
                // Reached only when ThemeDetail is not Parcelable and the value is non-null; a
                // class that is neither type fails here at navigation time.
                if (!Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                    throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("themeDetail", (Serializable)Serializable.class.cast(themeDetail));
            }
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return ResourceIds.action_editPreview_to_editThemeFragment;
    }

    public ThemeDetail getThemeDetail() {
        return (ThemeDetail)this.arguments.get("themeDetail");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionEditPreviewToEditThemeFragment.class == object.getClass()) {
            ActionEditPreviewToEditThemeFragment that = (ActionEditPreviewToEditThemeFragment)object;
            // Key presence is compared first, so an absent key and a key mapped to null count as
            // different.
            if (this.arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
                return false;
            } else {
                return this.getThemeDetail() == null ? that.getThemeDetail() == null : this.getThemeDetail().equals(that.getThemeDetail());
            }
        } else {
            return false;
        }
    }

    /**
     * Mixes the theme hash with the action id; with a null theme it is 31 * 31 + the action id,
     * i.e. 961 + the id.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getThemeDetail() != null ? this.getThemeDetail().hashCode() : 0);
        result = 31 * result + ResourceIds.action_editPreview_to_editThemeFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionEditPreviewToEditThemeFragment(actionId=" + ResourceIds.action_editPreview_to_editThemeFragment + "){themeDetail=" + this.getThemeDetail() + "}";
    }
}
