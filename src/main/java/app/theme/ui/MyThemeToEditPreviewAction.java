/*
 * Navigation directions carrying one required ThemeDetail to the action whose id is
 * ResourceIds.action_myTheme_to_editPreviewThemeFragment. The constructor stores the detail in a
 * map under "themeDetail". getArguments copies that entry into a Bundle as a Parcelable or a
 * Serializable, depending on what ThemeDetail implements. Equality, hashing and the text form use
 * the same entry plus the action id.
 */
package app.theme.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import app.res4.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public final class MyThemeToEditPreviewAction implements NavDirections {

    public final HashMap arguments;

    public MyThemeToEditPreviewAction(ThemeDetail themeDetail) {
        this.arguments = new HashMap();
        // Rejecting null here means a freshly built instance always holds a non-null detail,
        // unless the public map is changed later.
        if (themeDetail == null) {
            throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("themeDetail", themeDetail);
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // If the key is absent, the returned Bundle is empty.
        if (this.arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) this.arguments.get("themeDetail");
            // The Parcelable branch is taken when ThemeDetail is Parcelable or the value is null.
            // Otherwise ThemeDetail must be Serializable; a type that is neither throws
            // UnsupportedOperationException when the Bundle is built.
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
        return ResourceIds.action_myTheme_to_editPreviewThemeFragment;
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) this.arguments.get("themeDetail");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MyThemeToEditPreviewAction.class != object.getClass()) {
            return false;
        }
        MyThemeToEditPreviewAction that = (MyThemeToEditPreviewAction) object;
        // Two actions differ if only one holds the key. Otherwise the details are compared with
        // equals, and two nulls count as equal.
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
        // Example: for a detail whose hashCode is 5 and an action id A, the result is (31 + 5) *
        // 31 + A = 1116 + A. A null detail gives 961 + A.
        return ((31 + (this.getThemeDetail() != null ? this.getThemeDetail().hashCode() : 0)) * 31) + ResourceIds.action_myTheme_to_editPreviewThemeFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces ActionMyThemeToEditPreviewThemeFragment(actionId=<id>){themeDetail=<detail>},
        // using the detail's own toString.
        sb.append("ActionMyThemeToEditPreviewThemeFragment(actionId=").append(ResourceIds.action_myTheme_to_editPreviewThemeFragment)
                .append("){themeDetail=").append(this.getThemeDetail()).append("}");
        return sb.toString();
    }
}
