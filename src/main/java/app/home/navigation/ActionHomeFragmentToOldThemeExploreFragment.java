/*
 * Navigation action from the home screen to the old theme explore screen, carrying one
 * CategoryEntity that may be null. The constructor stores it in the arguments map. getArguments()
 * chooses Parcelable or Serializable by testing the CategoryEntity class itself rather than the
 * instance, and puts the value under "categoryEntity". equals, hashCode and toString all go
 * through getCategoryEntity(), so the map and the Bundle must use the same key.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import java.io.Serializable;
import java.util.HashMap;

import app.res4.ResourceIds;
import androidx.navigation.NavDirections;

public final class ActionHomeFragmentToOldThemeExploreFragment implements NavDirections {
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToOldThemeExploreFragment(CategoryEntity categoryEntity) {
        arguments = new HashMap();
        arguments.put("categoryEntity", categoryEntity);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("categoryEntity")) {
            CategoryEntity categoryEntity = (CategoryEntity) arguments.get("categoryEntity");
            // The type test is on the declared class, so every non-null value takes the same
            // branch. A null goes through putParcelable and is stored as a null entry.
            if (Parcelable.class.isAssignableFrom(CategoryEntity.class) || categoryEntity == null) {
                result.putParcelable("categoryEntity", (Parcelable) Parcelable.class.cast(categoryEntity));
            } else if (Serializable.class.isAssignableFrom(CategoryEntity.class)) {
                result.putSerializable("categoryEntity", (Serializable) Serializable.class.cast(categoryEntity));
            } else {
                // Only a non-null entity whose class is neither Parcelable nor Serializable gets
                // here, and getArguments() then fails.
                throw new UnsupportedOperationException(CategoryEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_homeFragment_to_oldThemeExploreFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CategoryEntity getCategoryEntity() {
        return (CategoryEntity) arguments.get("categoryEntity");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionHomeFragmentToOldThemeExploreFragment that =
                (ActionHomeFragmentToOldThemeExploreFragment) object;
        // Both maps hold the key after construction, so this can only differ if one map was
        // changed from outside, since the field is public.
        if (arguments.containsKey("categoryEntity") != that.arguments.containsKey("categoryEntity")) {
            return false;
        }
        if (getCategoryEntity() != null ? !getCategoryEntity().equals(that.getCategoryEntity()) : that.getCategoryEntity() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null entity gives 31*1+0 = 31, then 31*31 = 961 plus the action id.
        result = 31 * result + (getCategoryEntity() != null ? getCategoryEntity().hashCode() : 0);
        result = 31 * result + ResourceIds.action_homeFragment_to_oldThemeExploreFragment;
        return result;
    }

    @Override
    public String toString() {
        // Prints the entity through its own toString, or "null" when there is none.
        return "ActionHomeFragmentToOldThemeExploreFragment(actionId="
                + ResourceIds.action_homeFragment_to_oldThemeExploreFragment
                + "){"
                + "categoryEntity="
                + getCategoryEntity()
                + "}";
    }
}
