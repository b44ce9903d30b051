package ha;

import android.content.Context;

import app.res.e_2;
import app.res.i_2;

import xa.c_2;

/**
 * Supplies the bottom-navigation item layout and default margin to the base item view.
 */
public final class a_2 extends c_2 {
    @Override
    public int getItemDefaultMarginResId() {
        return e_2.design_bottom_navigation_margin;
    }

    public a_2(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return i_2.design_bottom_navigation_item;
    }
}
