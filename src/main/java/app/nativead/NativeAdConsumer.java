package app.nativead;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import logging.AppLogger;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

/**
 * One Consumer chosen by kind: 0 applies a Rect as margins, 1 and 2 destroy a NativeAdView, and
 * any other value receives a List.
 */
public final class NativeAdConsumer implements Consumer {
    public final int kind;
    public final NativeAdHelper helper;

    public NativeAdConsumer(NativeAdHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    /**
     * dp and imageView are not stored. This constructor only selects kind 3, which runs the
     * default branch.
     */
    public NativeAdConsumer(NativeAdHelper helper, float dp, ImageView imageView) {
        this.kind = 3;
        this.helper = helper;
    }


    @Override public void accept(Object o) {
      switch (this.kind) {
         case 0:
            Rect rect = (Rect) o;
            NativeAdHelper helper = this.helper;
            AppLogger.log("NativeHelper", "applyConfig: paddings " + rect);
            // Margins are written only when the layout params support them. The same Rect goes to
            // both the ad and the placeholder container, so both take the same position.
            if (helper.adContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.adContainer.getLayoutParams();
               layoutParams.topMargin = rect.top;
               layoutParams.bottomMargin = rect.bottom;
               layoutParams.leftMargin = rect.left;
               layoutParams.rightMargin = rect.right;
            }
            if (helper.placeholderContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.placeholderContainer.getLayoutParams();
               layoutParams.topMargin = rect.top;
               layoutParams.bottomMargin = rect.bottom;
               layoutParams.leftMargin = rect.left;
               layoutParams.rightMargin = rect.right;
            }
            return;
         case 1:
            NativeAdView nativeAdView = (NativeAdView) o;
            if (this.helper.debug) {
               Log.d("NativeHelper", "clearAdsView: destroy native ad view");
            }
            // The ad view is released here and is not meant to show an ad afterwards.
            nativeAdView.destroy();
            return;
         case 2:
            NativeAdView nativeAdView1 = (NativeAdView) o;
            if (this.helper.debug) {
               Log.d("NativeHelper", "clearAdsView: destroy native ad view");
            }
            nativeAdView1.destroy();

            return;
         default:
            // An empty list passes through with no effect.
            List views = (List) o;
            // A non-empty list cannot be handled and fails here.
            // left out: each listed view goes to an obfuscated Play Billing internal (play_billing.a_2) of a shrunk build; no public API
            /*
            Iterator iterator = views.iterator();
            if (iterator.hasNext()) {
               com.google.android.gms.internal.play_billing.a_2.v(iterator.next());
               throw null;
            }
            // This second pass is reached only for an empty list, so it never throws.
            Iterator iterator1 = views.iterator();
            if (iterator1.hasNext()) {
               com.google.android.gms.internal.play_billing.a_2.v(iterator1.next());
               throw null;
            }
            */
      }
   }
}
