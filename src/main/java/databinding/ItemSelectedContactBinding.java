/*
 * Binds one recipient chip inflated from item_selected_contact to typed fields. The inflate
 * overloads inflate the chip detached, optionally attach it, and call bind. bind requires both the
 * name text and the remove image; a labeled block sends any failed lookup to one throw that names
 * the missing id. The constructor is private, so bind is the only way to build an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;

/** Binding for item_selected_contact.xml: one recipient chip with its name and remove button. */
public final class ItemSelectedContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectedContactName;

  @NonNull
  public final ImageView selectedContactRemove;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ItemSelectedContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectedContactName, @NonNull ImageView selectedContactRemove) {
    this.rootView = rootView;
    this.selectedContactName = selectedContactName;
    this.selectedContactRemove = selectedContactRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the chip's own RelativeLayout root, which bind casts; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.item_selected_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContactBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block means the lookup for the current id returned null. The name is
    // checked before the remove button, so if both are missing, only selected_contact_name is
    // reported.
    missingId: {
      id = R.id.selected_contact_name;
      TextView selectedContactName = ViewBindings.findChildViewById(rootView, id);
      if (selectedContactName == null) {
        break missingId;
      }
      id = R.id.selected_contact_remove;
      ImageView selectedContactRemove = ViewBindings.findChildViewById(rootView, id);
      if (selectedContactRemove == null) {
        break missingId;
      }
      // The cast assumes the layout root is a RelativeLayout; another root type gives
      // ClassCastException.
      return new ItemSelectedContactBinding((RelativeLayout) rootView, selectedContactName,
          selectedContactRemove);
    }
    // Only a break reaches here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
