/*
 * Wraps one My themes tab page. inflate builds the layout, optionally adds it to the parent, and
 * finds six required descendants by id. It fails fast with the resource name of the first missing
 * one, and the constructor just stores the results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/** Binding for one My themes tab (fragment_my_theme_page): the theme grid, its empty state and the loading cover. */
public final class FragmentMyThemePageBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvTheme;
    public final LinearLayout emptyTheme;
    public final MyTextView tvEmptyMyTheme;
    public final MyTextView btnExplore;
    public final MyTextView btnExploreCustom;
    public final View viewLoading;

    public FragmentMyThemePageBinding(FrameLayout root, RecyclerView rvTheme, LinearLayout emptyTheme, MyTextView tvEmptyMyTheme,
                                      MyTextView btnExplore, MyTextView btnExploreCustom, View viewLoading) {
        this.root = root;
        this.rvTheme = rvTheme;
        this.emptyTheme = emptyTheme;
        this.tvEmptyMyTheme = tvEmptyMyTheme;
        this.btnExplore = btnExplore;
        this.btnExploreCustom = btnExploreCustom;
        this.viewLoading = viewLoading;
    }

    public static FragmentMyThemePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added afterwards. This keeps the parent's
        // layout params and lets the method hold the page's own root rather than the parent.
        View view = inflater.inflate(LayoutRes.fragment_my_theme_page, parent, false);
        // Attaching needs a parent. If parent is null the flag is silently ignored instead of
        // throwing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The order of ids fixes the indices used in the constructor call below. views[0] must be
        // the RecyclerView and views[5] the loading view.
        int[] ids = {ResourceIds.rvTheme, ResourceIds.empty_theme, ResourceIds.tv_empty_my_theme, ResourceIds.btn_explore,
                ResourceIds.btn_explore_custom, ResourceIds.view_loading};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is reported. For example, a layout lacking btn_explore
                // throws here after rvTheme, empty_theme and tv_empty_my_theme were found.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast follows the id order. A view of another type under one of these ids throws
        // ClassCastException here.
        return new FragmentMyThemePageBinding((FrameLayout) view, (RecyclerView) views[0], (LinearLayout) views[1],
                (MyTextView) views[2], (MyTextView) views[3], (MyTextView) views[4], views[5]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
