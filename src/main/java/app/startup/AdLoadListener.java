package app.startup;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of one app-open request: onLoaded gets the ad, onFailed runs when the unit had no
 * fill or failed.
 */
public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final Observer onLoaded;
    public final Runnable onFailed;

    public AdLoadListener(Observer onLoaded, Runnable onFailed) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdLoaded(AppOpenAd ad) {
        if (onLoaded != null) onLoaded.onChanged(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (onFailed != null) onFailed.run();
    }
}
