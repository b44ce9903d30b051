/*
 * Keeps every argument of a real-time-bidding banner request until the Vungle SDK finishes
 * initializing, then acts on one of two outcomes. On error it logs the AdError and passes it to
 * onFailure on an object returned by a static accessor of VungleRtbBannerAd. On success it hands
 * all seven stored values back to a static method of that class, which continues the load.
 */
package app.vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbBannerAd;
import com.google.android.gms.ads.AdError;

public final class VungleRtbBannerInitListener implements VungleInitializer.VungleInitializationListener {
    public final com.google.android.gms.ads.AdSize adSize;
    public final String adId;
    public final com.vungle.ads.f1_2 banner;
    public final VungleRtbBannerAd bannerAd;
    public final Context context;
    public final String adMarkup;
    public final String userId;

    public VungleRtbBannerInitListener(VungleRtbBannerAd bannerAd, Context context, String adId, com.google.android.gms.ads.AdSize adSize, com.vungle.ads.f1_2 banner, String adMarkup, String userId) {
        this.bannerAd = bannerAd;
        this.context = context;
        this.adId = adId;
        this.adSize = adSize;
        this.banner = banner;
        this.adMarkup = adMarkup;
        this.userId = userId;
    }

    @Override
    public final void onInitializeError(AdError adError) {
        // Logs at warning level under the adapter's tag before reporting, so a failed start is
        // recorded even if the failure callback does nothing.
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleRtbBannerAd.a(this.bannerAd).onFailure(adError);
    }

    @Override
    public final void onInitializeSuccess() {
        VungleRtbBannerAd ad = this.bannerAd;
        Context context = this.context;
        String uuid = this.adId;
        com.google.android.gms.ads.AdSize adSize = this.adSize;
        com.vungle.ads.f1_2 banner = this.banner;
        String markup = this.adMarkup;
        String user = this.userId;
        // Passes the stored values in the same order as they were captured by the constructor, so
        // that static method's argument order must match it.
        VungleRtbBannerAd.b(ad, context, uuid, adSize, banner, markup, user);
    }
}
