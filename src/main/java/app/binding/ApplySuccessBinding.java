/*
 * Inflates the theme-applied screen and resolves its three child views with findViewById. That
 * call yields null for any id the inflated layout lacks, and nothing checks the result, so each
 * field may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/**
 * Binding for the theme-applied screen (fragment_apply_theme_success): the applied theme's previews,
 * as a list (ApplySuccessFragment) or as pages of its thumbnails (ApplyThemeSuccessFragment), and the
 * Done button.
 */
public final class ApplySuccessBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final ViewPager2 viewPager;
    public final MyTextView btnDone;

    private ApplySuccessBinding(LinearLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(ResourceIds.rv_theme);
        this.viewPager = root.findViewById(ResourceIds.viewPager);
        this.btnDone = root.findViewById(ResourceIds.btn_done);
    }

    /**
     * Never attaches to the parent: the parent only lends layout params, and the caller adds
     * getRoot itself when needed. A root that is not a LinearLayout fails the cast.
     */
    public static ApplySuccessBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ApplySuccessBinding(
                (LinearLayout) inflater.inflate(LayoutRes.fragment_apply_theme_success, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
