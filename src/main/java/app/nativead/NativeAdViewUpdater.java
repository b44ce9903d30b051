/*
 * Consumer with two updates for a Google Mobile Ads native ad. Kind 0 loads the ad's images for an
 * ImageView on a new thread through DispatchRunnable3. Any other kind writes the ad's star rating
 * into a NativeAdView's star-rating view through NativeAdHelper.setRatingValue.
 */
package app.nativead;

import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

import app.conversation.listeners.DispatchRunnable3;

public final class NativeAdViewUpdater implements Consumer {
    public final NativeAd nativeAd;
    // Selects which binding accept() applies.
    public final int kind;
    public final NativeAdHelper owner;

    public NativeAdViewUpdater(NativeAdHelper nativeAdHelper, NativeAd nativeAd, int i) {
        this.kind = i;
        this.owner = nativeAdHelper;
        this.nativeAd = nativeAd;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ImageView imageView = (ImageView) obj;
                NativeAdHelper nativeAdHelper = this.owner;
                NativeAd nativeAd = this.nativeAd;
                // An ad with an empty image list starts no thread and leaves the ImageView as it
                // was; every other call starts its own thread.
                if (!nativeAd.getImages().isEmpty()) {
                    new Thread(new DispatchRunnable3(nativeAdHelper, nativeAd, imageView, 16)).start();
                    break;
                }
                break;
            default:
                NativeAdView nativeAdView = (NativeAdView) obj;
                // The rating is passed as is, so setRatingValue also receives null for ads that
                // have no rating.
                NativeAdHelper.setRatingValue(nativeAdView.getStarRatingView(), this.nativeAd.getStarRating());
                break;
        }
    }
}
