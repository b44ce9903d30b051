/*
 * Consumer that binds a NativeAd's icon into an ImageView (kind 0) or its price into a TextView
 * (any other kind), hiding the view when the value is absent. How far it hides depends on the
 * NativeAdConfig. For the icon, NativeAdUtils.isFullClickType picks INVISIBLE (4) over GONE (8).
 * For the price, the two auto-layout types get GONE and all other types get INVISIBLE.
 */
package app.nativead;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

import app.adconfig.NativeAdConfig;

public final class NativeAdIconPriceBinder implements Consumer {
    // Selects which binding accept() applies.
    public final int kind;
    public final NativeAd nativeAd;
    public final NativeAdConfig config;

    public NativeAdIconPriceBinder(NativeAd nativeAd, NativeAdConfig cfg, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.config = cfg;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ImageView imageView = (ImageView) obj;
                NativeAd nativeAd = this.nativeAd;
                NativeAd.Image icon = nativeAd.getIcon();
                NativeAdConfig cfg = this.config;
                // Icon sources are tried in order: a ready drawable, then a URI loaded through
                // Glide; with neither, the view is hidden.
                if (icon == null) {
                    imageView.setVisibility(NativeAdUtils.isFullClickType(cfg) ? 4 : 8);
                } else if (icon.getDrawable() != null) {
                    imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
                    imageView.setVisibility(0);
                } else if (icon.getUri() != null) {
                    try {
                        // Glide loads asynchronously, so the view becomes visible before the image
                        // arrives. Only an exception thrown while setting up the request takes the
                        // hiding path.
                        com.bumptech.glide.Glide.with(imageView).load(icon.getUri()).into(imageView);
                        imageView.setVisibility(0);
                    } catch (Exception e) {
                        Log.w("NativeHelper", "populateUnifiedNativeAdView: ", e);
                        imageView.setVisibility(NativeAdUtils.isFullClickType(cfg) ? 4 : 8);
                    }
                } else {
                    imageView.setVisibility(NativeAdUtils.isFullClickType(cfg) ? 4 : 8);
                }
                break;
            default:
                TextView textView = (TextView) obj;
                NativeAd nativeAd2 = this.nativeAd;
                if (nativeAd2.getPrice() == null) {
                    // GONE lets an auto layout close the gap; INVISIBLE keeps the space so that
                    // fixed layouts do not shift.
                    switch (this.config.nativeType) {
                        case LARGE_AUTO_LAYOUT:
                        case CLASSIC_AUTO_LAYOUT:
                            textView.setVisibility(8);
                            break;
                        default:
                            textView.setVisibility(4);
                            break;
                    }
                } else {
                    // Visibility is restored first, since a recycled view may have been hidden for
                    // an ad without a price.
                    textView.setVisibility(0);
                    textView.setText(nativeAd2.getPrice());
                }
                break;
        }
    }
}
