/*
 * Navigation directions carrying a ThemeDetail to the action whose id is
 * ResourceIds.action_myTheme_to_editThemeFragment. The detail is kept in a map under "themeDetail"
 * and copied into a Bundle by getArguments as a Parcelable or a Serializable. Equality, hashing
 * and the text form use that entry plus the action id.
 */
package app.theme.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import app.res4.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public final class MyThemeToEditThemeAction implements NavDirections {

    public final HashMap arguments;

    public MyThemeToEditThemeAction(ThemeDetail themeDetail) {
        this.arguments = new HashMap();
        // Null is stored as given. The key is still present, so getArguments then puts a null
        // Parcelable under "themeDetail".
        this.arguments.put("themeDetail", themeDetail);
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) this.arguments.get("themeDetail");
            // The Parcelable branch covers a Parcelable ThemeDetail type or a null value. A type
            // that is neither Parcelable nor Serializable throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(ThemeDetail.class) && themeDetail != null) {
                if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                    __result.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
                } else {
                    throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            }
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return ResourceIds.action_myTheme_to_editThemeFragment;
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) this.arguments.get("themeDetail");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MyThemeToEditThemeAction.class != object.getClass()) {
            return false;
        }
        MyThemeToEditThemeAction that = (MyThemeToEditThemeAction) object;
        // A mismatch in key presence makes actions unequal. Details are then compared with equals,
        // and two nulls are equal.
        if (this.arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
            return false;
        }
        if (this.getThemeDetail() != null ? !this.getThemeDetail().equals(that.getThemeDetail()) : that.getThemeDetail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null detail gives (31 + 0) * 31 + id = 961 + id, and a detail hashing to 5
        // gives 1116 + id.
        return ((31 + (this.getThemeDetail() != null ? this.getThemeDetail().hashCode() : 0)) * 31) + ResourceIds.action_myTheme_to_editThemeFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces ActionMyThemeToEditThemeFragment(actionId=<id>){themeDetail=<detail>}.
        sb.append("ActionMyThemeToEditThemeFragment(actionId=").append(ResourceIds.action_myTheme_to_editThemeFragment)
                .append("){themeDetail=").append(this.getThemeDetail()).append("}");
        return sb.toString();
    }
}
