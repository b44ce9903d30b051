/*
 * Navigation action that carries one ThemeDetail to the preview screen. The constructor stores the
 * detail in the arguments map, and getArguments copies it into a Bundle. getActionId supplies the
 * fixed action resource id, the same for every instance. Equality and hashing therefore depend
 * only on the stored ThemeDetail.
 */
package app.theme2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import res.R;

public final class PreviewThemeDownloadDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public PreviewThemeDownloadDirections(ThemeDetail themeDetail) {
    if (themeDetail == null) {
      throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
    }
    arguments.put("themeDetail", themeDetail);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("themeDetail")) {
      ThemeDetail themeDetail = (ThemeDetail) arguments.get("themeDetail");
      // The type test picks the Bundle method. A Parcelable type, or a null value, goes through
      // putParcelable. Otherwise a Serializable type goes through putSerializable, and a type that
      // is neither throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
        __result.putParcelable("themeDetail", Parcelable.class.cast(themeDetail));
      } else if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
        __result.putSerializable("themeDetail", Serializable.class.cast(themeDetail));
      } else {
        throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_oldThemeExploreFragment_to_previewThemeDownloadFragment;
  }

  @SuppressWarnings("unchecked")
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
    PreviewThemeDownloadDirections that = (PreviewThemeDownloadDirections) object;
    // Key presence is compared first, so an instance lacking the key differs from one that has it.
    // The values are then compared with equals, and two nulls count as equal.
    if (arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
      return false;
    }
    if (getThemeDetail() != null ? !getThemeDetail().equals(that.getThemeDetail()) : that.getThemeDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with ThemeDetail hash h and action id a, the result is 31 * (31 + h) + a. A null
    // detail counts as 0, giving 961 + a.
    result = 31 * result + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOldThemeExploreFragmentToPreviewThemeDownloadFragment(actionId=" + getActionId() + "){"
        + "themeDetail=" + getThemeDetail()
        + "}";
  }
}
