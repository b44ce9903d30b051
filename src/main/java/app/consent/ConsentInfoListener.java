package app.consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

import app.startup.ConsentTimeout;

/**
 * Result of the consent information update started by UmpConsentManager. On success the consent
 * form is loaded and shown if one is required; once it is dismissed (or was not needed), or when
 * the update fails, the consent step is over and the timeout helper tells the caller.
 */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentTimeout consentTimeout;
    public final BaseSplashActivity activity;

    public ConsentInfoListener(ConsentTimeout consentTimeout, BaseSplashActivity activity) {
        this.consentTimeout = consentTimeout;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            if (formError != null) {
                Log.w("ConsentManagerImpl", "gatherConsent: " + formError.getMessage());
            }
            consentTimeout.finish();
        });
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ConsentManagerImpl", "gatherConsent: " + (formError != null ? formError.getMessage() : null));
        consentTimeout.finish();
    }
}
