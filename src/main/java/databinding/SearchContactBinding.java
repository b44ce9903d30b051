/*
 * Binds the inflated search-contact screen to public, unannotated fields. inflate inflates the
 * layout detached, optionally attaches it, and then calls bind. bind resolves each of the five
 * children through require and passes them, with the root, to the constructor. require throws on
 * the spot, so no running id is tracked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyEditText;
import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * Binding for the search-contact screen (fragment_search_contact): the search field with its two
 * icons, the contact list and the empty-state text.
 */
public final class SearchContactBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MyEditText topToolbarSearch;
    public final ImageView topToolbarClearIcon;
    public final ImageView topToolbarSearchIcon;
    public final RecyclerView contactsList;
    public final MyTextView tvNoItems;

    public SearchContactBinding(ConstraintLayout root, MyEditText topToolbarSearch, ImageView topToolbarClearIcon,
            ImageView topToolbarSearchIcon, RecyclerView contactsList, MyTextView tvNoItems) {
        this.root = root;
        this.topToolbarSearch = topToolbarSearch;
        this.topToolbarClearIcon = topToolbarClearIcon;
        this.topToolbarSearchIcon = topToolbarSearchIcon;
        this.contactsList = contactsList;
        this.tvNoItems = tvNoItems;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the screen's own ConstraintLayout root for bind's cast;
        // addView attaches it only when asked.
        View view = inflater.inflate(R.layout.fragment_search_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static SearchContactBinding bind(View view) {
        // Java evaluates arguments left to right, so the lookups run in the listed order and the
        // first missing id is the one reported; for example, if both the clear icon and the list
        // are missing, the error names top_toolbar_clear_icon. Each cast assumes the found view
        // has that type; a different type gives ClassCastException.
        return new SearchContactBinding((ConstraintLayout) view,
                (MyEditText) require(view, R.id.top_toolbar_search),
                (ImageView) require(view, R.id.top_toolbar_clear_icon),
                (ImageView) require(view, R.id.top_toolbar_search_icon),
                (RecyclerView) require(view, R.id.contacts_list),
                (MyTextView) require(view, R.id.tv_no_items));
    }

    /**
     * Returns the child with the given id, or throws a NullPointerException whose message carries
     * that id's full resource name.
     */
    private static View require(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}
