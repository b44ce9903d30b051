/*
 * Holds the message search screen's views: the search field with its search and clear icons, two
 * placeholder texts and the results list. The constructor stores them as given, without lookups,
 * and getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyEditText;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;

/** Binding for fragment_search_message.xml, built by SearchMessageFragment.createBinding. */
public final class SearchMessageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MyTextView searchPlaceholder;
    public final MyTextView searchPlaceholder2;
    public final MyRecyclerView searchResultsList;
    public final ImageView topToolbarClearIcon;
    public final MyEditText topToolbarSearch;
    public final ImageView topToolbarSearchIcon;

    /**
     * The two placeholders share a type, and so do the two icons. Argument order alone decides
     * which field gets which view, and a swap compiles without error.
     */
    public SearchMessageBinding(RelativeLayout rootView, MyTextView searchPlaceholder, MyTextView searchPlaceholder2,
            MyRecyclerView searchResultsList, ImageView topToolbarClearIcon, MyEditText topToolbarSearch,
            ImageView topToolbarSearchIcon) {
        this.rootView = rootView;
        this.searchPlaceholder = searchPlaceholder;
        this.searchPlaceholder2 = searchPlaceholder2;
        this.searchResultsList = searchResultsList;
        this.topToolbarClearIcon = topToolbarClearIcon;
        this.topToolbarSearch = topToolbarSearch;
        this.topToolbarSearchIcon = topToolbarSearchIcon;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
