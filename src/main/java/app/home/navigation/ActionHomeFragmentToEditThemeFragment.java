/*
 * Navigation action from the home screen to the theme editor, carrying one ThemeDetail that may be
 * null. The constructor stores it in the arguments map under "themeDetail". getArguments() writes
 * it into a Bundle as a Parcelable when ThemeDetail implements Parcelable, else as a Serializable,
 * and throws when it is neither. equals and hashCode compare the stored detail through
 * getThemeDetail(), so two actions holding equal details are equal.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import app.res4.ResourceIds;
import androidx.navigation.NavDirections;

public final class ActionHomeFragmentToEditThemeFragment implements NavDirections {
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToEditThemeFragment(ThemeDetail themeDetail) {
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
            // A null detail takes the Parcelable branch whatever the class, since
            // Parcelable.class.cast(null) returns null and putParcelable then stores a null value
            // under the key.
            if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
                result.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            } else if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                result.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
            } else {
                // Reached for a non-null detail when ThemeDetail implements neither interface, so
                // getArguments() fails instead of returning a Bundle.
                throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_homeFragment_to_editThemeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ThemeDetail getThemeDetail() {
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
        ActionHomeFragmentToEditThemeFragment that =
                (ActionHomeFragmentToEditThemeFragment) object;
        if (arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Null-safe comparison: two null details match, a null and a non-null do not, and
        // otherwise ThemeDetail.equals decides.
        if (getThemeDetail() != null ? !getThemeDetail().equals(that.getThemeDetail()) : that.getThemeDetail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null detail adds 0, so the result is 31, then 31*31 = 961 plus the action id.
        result = 31 * result + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
        result = 31 * result + ResourceIds.action_homeFragment_to_editThemeFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToEditThemeFragment(actionId="
                + ResourceIds.action_homeFragment_to_editThemeFragment
                + "){"
                + "themeDetail="
                + getThemeDetail()
                + "}";
    }
}
