package app.startup;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Load callback of one interstitial request: onLoaded gets the ad, onFailed runs when the unit had
 * no fill or failed.
 */
public final class LoadListener extends InterstitialAd.InterstitialAdLoadCallback {
    public Observer onLoaded;
    public Runnable onFailed;

    @Override
    @SuppressWarnings("unchecked")
    public void onAdLoaded(InterstitialAd ad) {
        if (onLoaded != null) onLoaded.onChanged(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (onFailed != null) onFailed.run();
    }
}
