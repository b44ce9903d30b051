/*
 * Wraps the User Messaging Platform consent state for the splash flow. canRequestAds reads that
 * state directly. gatherConsent builds request parameters, starts a timeout read from remote
 * config on the main handler, and then asks for a consent info update. One listener holding the
 * timeout and the activity receives both the success and the error result.
 */
package app.consent;

import ads.RemoteConfig;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.ads.tasks.AdCallbackTarget;
import app.startup.ConsentTimeout;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.hk.draberex.ads.provider.splash.BaseSplashActivity;


import app.privacy.ConsentManager;

public final class UmpConsentManager implements ConsentManager {
    /**
     * Fetched once in the constructor and shared by both methods.
     */
    public final ConsentInformation consentInformation;

    public UmpConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    @Override
    public final boolean canRequestAds() {
        return this.consentInformation.canRequestAds();
    }

    @Override
    public final void gatherConsent(BaseSplashActivity baseSplashActivity, AdCallbackTarget adCallbackTarget) {
        Log.d("ConsentManagerImpl", "gatherConsent: start gathering");
        // Marks the user as not under the age of consent and registers a hashed test device id in
        // the debug settings.
        ConsentRequestParameters build = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).setConsentDebugSettings(new ConsentDebugSettings.Builder(baseSplashActivity).addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build()).build();
        // 10000 is the default for the lookup; the result becomes the delay of the timeout posted
        // below.
        long j = RemoteConfig.getInstance().getLong(10000L, "consent_gathering_interval");
        ConsentTimeout consentTimeout = new ConsentTimeout(j, adCallbackTarget);
        Log.d("TimeoutHelper", "onStart: ");
        ((Handler) consentTimeout.mainHandler).postDelayed(consentTimeout::onTimeout, consentTimeout.timeout);
        ConsentInfoListener successListener = new ConsentInfoListener(consentTimeout, baseSplashActivity);
        // The same instance serves as the error listener, so success and failure reach one object
        // that holds the timeout and the activity.
        ConsentInfoListener consentErrorListener = successListener;
        this.consentInformation.requestConsentInfoUpdate(baseSplashActivity, build, successListener, consentErrorListener);
    }
}
