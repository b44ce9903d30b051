/*
 * Binds the contacts tab layout in a single expression. bind looks up each required child through
 * require and casts it to its field's type. inflate creates the tree and then hands it to bind.
 * Unlike the bindings that keep the root private, root here is a public field as well as the value
 * returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

/**
 * Binding for the contacts tab (fragment_contact): the toolbar, the contact list with its letter
 * fast scroller and thumb, and the empty-state text.
 */
public final class FragmentContactBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolBarContact;
    public final RecyclerView contactsList;
    public final FastScrollerView contactsLetterFastscroller;
    public final FastScrollerThumbView contactsLetterFastscrollerThumb;
    public final MyTextView tvNoItems;

    public FragmentContactBinding(ConstraintLayout root, MaterialToolbar toolBarContact, RecyclerView contactsList,
            FastScrollerView contactsLetterFastscroller, FastScrollerThumbView contactsLetterFastscrollerThumb,
            MyTextView tvNoItems) {
        this.root = root;
        this.toolBarContact = toolBarContact;
        this.contactsList = contactsList;
        this.contactsLetterFastscroller = contactsLetterFastscroller;
        this.contactsLetterFastscrollerThumb = contactsLetterFastscrollerThumb;
        this.tvNoItems = tvNoItems;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The parent, when given, supplies the root's layout params. It must be non-null when
     * attachToParent is true, since addView is called on it.
     */
    public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static FragmentContactBinding bind(View view) {
        // Java evaluates arguments left to right, so the views are looked up in the listed order,
        // starting with tool_bar_contact. The first one missing is the one reported. A view that
        // is found but has the wrong class fails its cast with ClassCastException instead.
        return new FragmentContactBinding((ConstraintLayout) view,
                (MaterialToolbar) require(view, R.id.tool_bar_contact),
                (RecyclerView) require(view, R.id.contacts_list),
                (FastScrollerView) require(view, R.id.contacts_letter_fastscroller),
                (FastScrollerThumbView) require(view, R.id.contacts_letter_fastscroller_thumb),
                (MyTextView) require(view, R.id.tv_no_items));
    }

    /**
     * Searches the descendants of root and turns a failed lookup into an exception built from the
     * resource name, so no field of the binding can be null.
     */
    private static View require(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}
