/*
 * Keeps a rewarded ad request's context, ad id, config, user id and bid markup until the Vungle
 * SDK initializes. On success it creates the rewarded ad, stores it, sets the adapter as its
 * listener, applies any user id and loads the markup. On error it logs the failure and reports it
 * through onFailure.
 */
package app.vungle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbRewardedAd;
import com.google.android.gms.ads.AdError;

public final class VungleRtbRewardedInitListener implements VungleInitializer.VungleInitializationListener {
    public final com.vungle.ads.c_2 adConfig;
    public final String adId;
    public final VungleRtbRewardedAd rewardedAd;
    public final Context context;
    public final String userId;
    public final String adMarkup;

    public VungleRtbRewardedInitListener(VungleRtbRewardedAd rewardedAd, Context context, String adId, com.vungle.ads.c_2 adConfig, String userId, String adMarkup) {
        this.rewardedAd = rewardedAd;
        this.context = context;
        this.adId = adId;
        this.adConfig = adConfig;
        this.userId = userId;
        this.adMarkup = adMarkup;
    }

    @Override
    public final void onInitializeError(AdError adError) {
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleRtbRewardedAd.a(this.rewardedAd).onFailure(adError);
    }

    @Override
    public final void onInitializeSuccess() {
        VungleRtbRewardedAd.d(this.rewardedAd, VungleRtbRewardedAd.c(this.rewardedAd).createRewardedAd(this.context, this.adId, this.adConfig));
        VungleRtbRewardedAd.b(this.rewardedAd).setAdListener(this.rewardedAd);
        String id = this.userId;
        // A null or empty user id is skipped, which leaves the SDK ad without a user id.
        if (!TextUtils.isEmpty(id)) {
            VungleRtbRewardedAd.b(this.rewardedAd).setUserId(id);
        }
        // Load runs last, so the listener and any user id are already in place when loading
        // starts.
        VungleRtbRewardedAd.b(this.rewardedAd).load(this.adMarkup);
    }
}
