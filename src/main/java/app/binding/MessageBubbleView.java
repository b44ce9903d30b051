/*
 * Bundles the subscription section's views, all passed in by the caller. The constructor stores
 * its eleven arguments as given, with no lookups or null checks. getRoot returns the ScrollView
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The purchase screen's subscription section (sub_layout): the offer list, its texts and the buy
 * button. Built only through its constructor by PurchaseFragment.
 */
public final class MessageBubbleView implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView bgTop;
    public final LinearLayout desPack;
    public final LinearLayout desPro;
    public final ImageView ivLogo;
    public final TextView proMember;
    public final RecyclerView rvPurchase;
    public final TextView tryAgain;
    public final TextView tvCancelAnytime;
    public final TextView tvContinue;
    public final TextView tvYouChange;

    /**
     * Nine of these parameters share a type with another: five TextViews, two LinearLayouts and
     * two ImageViews. Swapped arguments among them compile without complaint and bind the wrong
     * view.
     */
    public MessageBubbleView(ScrollView rootView, ImageView bgTop, LinearLayout desPack, LinearLayout desPro,
                             ImageView ivLogo, TextView proMember, RecyclerView rvPurchase, TextView tryAgain,
                             TextView tvCancelAnytime, TextView tvContinue, TextView tvYouChange) {
        this.rootView = rootView;
        this.bgTop = bgTop;
        this.desPack = desPack;
        this.desPro = desPro;
        this.ivLogo = ivLogo;
        this.proMember = proMember;
        this.rvPurchase = rvPurchase;
        this.tryAgain = tryAgain;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvContinue = tvContinue;
        this.tvYouChange = tvYouChange;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
