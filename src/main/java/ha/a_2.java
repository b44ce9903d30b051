/*
 * A bottom-navigation item view that supplies the Material bottom-navigation item layout and
 * default margin dimension to its NavigationBarItemView base.
 */
package ha;

import android.content.Context;

import com.google.android.material.R;

import com.google.android.material.navigation.NavigationBarItemView;

public final class a_2 extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    public a_2(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
