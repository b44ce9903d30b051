/*
 * Wraps an AppOpenAd field that may be null behind AdHandle. Each method reads the field once into
 * a local and checks it. Before an ad is assigned, calls do nothing, return null or return an
 * empty unit id, and isLoaded reports false.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.startup.FullScreenCallback;

public final class AppOpenAdHandle implements AdHandle {

    /**
     * Public and assigned from outside this class. While it is null, every method below is a no-op
     * or returns a default.
     */
    public AppOpenAd appOpenAd;

    @Override
    public final String getAdType() {
        return "app_open";
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        AppOpenAd appOpenAd2 = appOpenAd;
        if (appOpenAd2 != null) {
            appOpenAd2.setOnPaidEventListener(onPaidEventListener);
        }
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        AppOpenAd appOpenAd2 = appOpenAd;
        if (appOpenAd2 != null) {
            return appOpenAd2.getResponseInfo();
        }
        return null;
    }

    @Override
    public final String getAdUnitId() {
        AppOpenAd appOpenAd2 = appOpenAd;
        // Returns an empty string rather than null when no ad is held, so callers can concatenate
        // or log the result without a check.
        return appOpenAd2 != null ? appOpenAd2.getAdUnitId() : "";
    }

    @Override
    public final void show(Activity activity) {
        AppOpenAd appOpenAd2 = appOpenAd;
        if (appOpenAd2 != null) {
            appOpenAd2.show(activity);
        }
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenCallback fullScreenCallback) {
        AppOpenAd appOpenAd2 = appOpenAd;
        if (appOpenAd2 != null) {
            appOpenAd2.setFullScreenContentCallback(fullScreenCallback);
        }
    }

    @Override
    public final boolean isLoaded() {
        return appOpenAd != null;
    }
}
