/*
 * Holds one purchase offer row. bind looks up six child views of an already inflated row in a
 * fixed id order, stopping with a NullPointerException that names the first missing id. It then
 * passes the views by index to the private constructor. There is no inflate here, so the row has
 * to be inflated by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.ResourceIds;

/** One offer row of the purchase screen (item_purchase). */
public final class ItemPurchaseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContainer;
    public final ImageView ivCheck;
    public final TextView tvBestSale;
    public final TextView tvName;
    public final TextView tvNextPrice;
    public final TextView tvPrice;

    private ItemPurchaseBinding(ConstraintLayout rootView, ConstraintLayout clContainer, ImageView ivCheck,
                                TextView tvBestSale, TextView tvName, TextView tvNextPrice, TextView tvPrice) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivCheck = ivCheck;
        this.tvBestSale = tvBestSale;
        this.tvName = tvName;
        this.tvNextPrice = tvNextPrice;
        this.tvPrice = tvPrice;
    }

    public static ItemPurchaseBinding bind(View rootView) {
        // This order fixes the casts below: views[0] is the container, views[1] the check icon,
        // and views[2] to views[5] the four texts.
        int[] ids = {ResourceIds.cl_container, ResourceIds.iv_check, ResourceIds.tv_best_sale, ResourceIds.tv_name,
                ResourceIds.tv_next_price, ResourceIds.tv_price};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing view. For example, with tv_name absent, the
                // three views before it are found and the error names tv_name.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView and clContainer are two different ConstraintLayouts: the row's root and the
        // container found inside it.
        return new ItemPurchaseBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
