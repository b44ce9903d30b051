/*
 * Binds the sticker screen. inflate creates fragment_sticker without attaching it, optionally adds
 * it to the parent, and hands the root to bind. bind looks up the toolbar, the tab row and the
 * pager by id, in that order, and builds the binding from them. The first missing view ends the
 * lookup with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_sticker.xml: a toolbar, the tab row and the pager of the sticker tabs. */
public final class FragmentStickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final MyToolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentStickerBinding(LinearLayout root, MyToolbar toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        // parent is not checked here, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStickerBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path. id
        // always holds the id of the lookup in progress, so the message names the view that was
        // missing.
        missingId: {
            id = R.id.toolbar;
            MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // This line is reached only when all three views exist. The root view is assumed to be
            // a LinearLayout.
            return new FragmentStickerBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
