/*
 * Keeps an interstitial request's context, ad id, config and bid markup until the Vungle SDK
 * initializes. On error it logs the failure and reports it through onFailure. On success it
 * creates the SDK interstitial, stores it on the adapter object, makes that object its listener
 * and loads the markup.
 */
package app.vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd;
import com.google.android.gms.ads.AdError;

public final class VungleRtbInterstitialInitListener implements VungleInitializer.VungleInitializationListener {
    public final com.vungle.ads.c_2 adConfig;
    public final String adId;
    public final VungleRtbInterstitialAd interstitial;
    public final Context context;
    public final String adMarkup;

    public VungleRtbInterstitialInitListener(VungleRtbInterstitialAd interstitial, Context context, String adId, com.vungle.ads.c_2 adConfig, String adMarkup) {
        this.interstitial = interstitial;
        this.context = context;
        this.adId = adId;
        this.adConfig = adConfig;
        this.adMarkup = adMarkup;
    }

    @Override
    public final void onInitializeError(AdError adError) {
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleRtbInterstitialAd.b(this.interstitial).onFailure(adError);
    }

    @Override
    public final void onInitializeSuccess() {
        // The created ad is stored first, because the next two lines read the ad back through a
        // static accessor.
        VungleRtbInterstitialAd.d(this.interstitial, VungleRtbInterstitialAd.c(this.interstitial).createInterstitialAd(this.context, this.adId, this.adConfig));
        // Attaching the listener before load means events raised during loading reach the adapter
        // object.
        VungleRtbInterstitialAd.a(this.interstitial).setAdListener(this.interstitial);
        VungleRtbInterstitialAd.a(this.interstitial).load(this.adMarkup);
    }
}
