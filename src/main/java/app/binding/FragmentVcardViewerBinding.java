/*
 * Builds the vCard viewer's views. The one-argument inflate delegates with no parent and no
 * attach. The three-argument form inflates fragment_vcard_viewer and passes the root to bind,
 * which finds the contact list and then the toolbar. If either is missing, bind throws a
 * NullPointerException naming that view's resource. The root field is private and reached only
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;

/** Binding for fragment_vcard_viewer.xml: the vCard viewer's toolbar and its list of contacts. */
public final class FragmentVcardViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyRecyclerView contactsList;

  @NonNull
  public final MyToolbar vcardToolbar;

  public FragmentVcardViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyRecyclerView contactsList, @NonNull MyToolbar vcardToolbar) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.vcardToolbar = vcardToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVcardViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params
    // until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcardViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vcard_viewer, parent, false);
    // The annotation allows a null parent, but combining it with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcardViewerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path after the nested ifs reports
    // whichever lookup failed. It names the contact list if that is missing, otherwise the
    // toolbar.
    int id = R.id.contacts_list;
    MyRecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
    if (contactsList != null) {
      id = R.id.vcard_toolbar;
      MyToolbar vcardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vcardToolbar != null) {
        // The root must be a CoordinatorLayout or this cast throws ClassCastException.
        return new FragmentVcardViewerBinding((CoordinatorLayout) rootView, contactsList,
            vcardToolbar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
