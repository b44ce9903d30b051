/*
 * Describes one navigation step toward a sticker detail screen. The constructor stores the sticker
 * in a raw map, and getArguments turns that map into a Bundle for the navigation library.
 * getActionId supplies the destination action. The accessor, equals, hashCode and toString all
 * read back through the same map key.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import com.android.messenger.color.core.database.messages.entities.StickerDetail;
import app.res4.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action that carries one sticker argument under "sticker_item". Equality and hash
 * cover that argument, and the hash also covers the action id from getActionId().
 */
public final class HomeToStickerDetailAction implements NavDirections {
  /**
   * Raw map keyed by argument name. It is public, so entries can be changed after construction,
   * and every method reads its current contents.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The key is stored even when stickerItem is null, so a null sticker still reaches getArguments.
   */
  public HomeToStickerDetailAction(StickerDetail stickerItem) {
    this.arguments.put("sticker_item", stickerItem);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sticker_item")) {
      StickerDetail stickerItem = (StickerDetail) arguments.get("sticker_item");
      // The test is on the declared class, not on the instance. A null item takes the Parcelable
      // branch, so it is written as a null entry instead of reaching the exception.
      if (Parcelable.class.isAssignableFrom(StickerDetail.class) || stickerItem == null) {
        __result.putParcelable("sticker_item", (Parcelable) Parcelable.class.cast(stickerItem));
      } else if (Serializable.class.isAssignableFrom(StickerDetail.class)) {
        __result.putSerializable("sticker_item", (Serializable) Serializable.class.cast(stickerItem));
      } else {
        throw new UnsupportedOperationException(StickerDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return ResourceIds.action_homeFragment_to_stickerDetailFragment;
  }

  @SuppressWarnings("unchecked")
  public StickerDetail getStickerItem() {
    return (StickerDetail) arguments.get("sticker_item");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeToStickerDetailAction that = (HomeToStickerDetailAction) object;
    if (arguments.containsKey("sticker_item") != that.arguments.containsKey("sticker_item")) {
      return false;
    }
    // Null-safe comparison: two null stickers are equal, and a null sticker never equals a
    // non-null one.
    if (getStickerItem() != null ? !getStickerItem().equals(that.getStickerItem()) : that.getStickerItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null sticker this step gives 31 * 1 + 0 = 31, and the next line makes it 961 plus the
    // action id.
    result = 31 * result + (getStickerItem() != null ? getStickerItem().hashCode() : 0);
    // getActionId() is constant for this class, so it shifts every hash by the same amount.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToStickerDetailFragment(actionId=" + getActionId() + "){"
        + "stickerItem=" + getStickerItem()
        + "}";
  }
}
