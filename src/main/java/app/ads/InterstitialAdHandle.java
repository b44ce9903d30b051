/*
 * Adapts an interstitial from the Google Mobile Ads SDK to the AdHandle methods the managers call;
 * isLoaded is true exactly while the wrapped ad is set.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.startup.FullScreenCallback;

/**
 * Wraps an InterstitialAd that may be null; each method checks it, so calls before a load do
 * nothing.
 */
public final class InterstitialAdHandle implements AdHandle {

    /**
     * Public and set from outside; null means not loaded, and setting it back to null turns every
     * method into a no-op.
     */
    public InterstitialAd interstitialAd;

    @Override
    public String getAdType() {
        return "interstitial";
    }

    @Override
    public String getAdUnitId() {
        // Returns an empty string rather than null when nothing is loaded, so callers always get a
        // non-null id.
        return interstitialAd != null ? interstitialAd.getAdUnitId() : "";
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return interstitialAd != null ? interstitialAd.getResponseInfo() : null;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenCallback fullScreenCallback) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
        }
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(onPaidEventListener);
        }
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
