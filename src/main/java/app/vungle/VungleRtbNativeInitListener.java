/*
 * Keeps a native ad request's context, ad id, ad-options position and watermark until the Vungle
 * SDK initializes. On success it creates and stores the native ad, sets its options position and
 * listener, attaches a new view object built from the context, applies any watermark and then
 * starts loading. On error it logs the failure and reports it through onFailure.
 */
package app.vungle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd;
import com.google.android.gms.ads.AdError;

import gg.g_2;

public final class VungleRtbNativeInitListener implements VungleInitializer.VungleInitializationListener {
    public final int adOptionsPosition;
    public final String adId;
    public final VungleRtbNativeAd nativeAd;
    public final String watermark;
    public final Context context;

    public VungleRtbNativeInitListener(VungleRtbNativeAd nativeAd, Context context, String adId, int adOptionsPosition, String watermark) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.adId = adId;
        this.adOptionsPosition = adOptionsPosition;
        this.watermark = watermark;
    }

    @Override
    public final void onInitializeError(AdError adError) {
        // Unlike the other init listeners in this package, this one logs the failure at debug
        // level.
        Log.d(VungleMediationAdapter.TAG, adError.toString());
        VungleRtbNativeAd.a(this.nativeAd).onFailure(adError);
    }

    @Override
    public final void onInitializeSuccess() {
        VungleRtbNativeAd ad2 = this.nativeAd;
        VungleRtbNativeAd.f(ad2, VungleRtbNativeAd.d(ad2).createNativeAd(this.context, this.adId));
        VungleRtbNativeAd.c(this.nativeAd).setAdOptionsPosition(this.adOptionsPosition);
        VungleRtbNativeAd.c(this.nativeAd).setAdListener(this.nativeAd);
        g_2 ad = new g_2(this.context);
        VungleRtbNativeAd.e(this.nativeAd, ad);
        String id = this.watermark;
        // TextUtils.isEmpty is true for both null and "", so only a non-empty watermark changes
        // the ad config.
        if (!TextUtils.isEmpty(id)) {
            VungleRtbNativeAd.c(this.nativeAd).getAdConfig().setWatermark(id);
        }
        // The load argument comes from the adapter object itself, not from a field of this
        // listener.
        VungleRtbNativeAd.c(this.nativeAd).load(VungleRtbNativeAd.b(this.nativeAd));
    }
}
