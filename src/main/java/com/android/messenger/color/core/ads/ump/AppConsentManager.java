/*
 * Wraps the User Messaging Platform consent flow behind one shared object. gatherConsent builds
 * debug settings and request parameters and asks ConsentInformation to refresh; on success it
 * loads and shows the consent form if one is required. The listener hears consentGatheringStart
 * before the form step, then consentGatheringComplete with a FormError once the form is dismissed
 * or the refresh fails. canRequestAds and isPrivacyOptionsRequired read the same
 * ConsentInformation, so they reflect the latest refresh.
 */
package com.android.messenger.color.core.ads.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Collections;
import java.util.List;

public class AppConsentManager {

    /**
     * Created on the first getInstance call; later calls return it and ignore their Context
     * argument.
     */
    private static AppConsentManager instance;

    private final ConsentInformation consentInformation;
    private AppConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static AppConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppConsentManager(context);
        }
        return instance;
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        gatherConsent(activity, Collections.emptyList(), onConsentGatheringCompleteListener);
    }

    public void gatherConsent(
            Activity activity,
            List<String> testDeviceIds,
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Every request carries one fixed hashed test id, and any ids in testDeviceIds are added
        // on top of it; an empty list adds nothing.
        ConsentDebugSettings.Builder debugSettingBuilder = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID");
        if (!testDeviceIds.isEmpty()) {
            for (String testDeviceId : testDeviceIds) {
                debugSettingBuilder.addTestDeviceHashedId(testDeviceId);
            }
        }

        ConsentDebugSettings debugSettings = debugSettingBuilder.build();
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        showConsentForm(onConsentGatheringCompleteListener, activity);
                    }
                },
                onConsentGatheringCompleteListener::consentGatheringComplete);
    }

    /**
     * Reached only from the update success path; the dismissed callback passes its FormError
     * straight through to the listener.
     */
    private static void  showConsentForm(final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, Activity activity) {
        onConsentGatheringCompleteListener.consentGatheringStart();
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                        onConsentGatheringCompleteListener.consentGatheringComplete(formError);
                    }
                }
        );
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Gives true only for REQUIRED; any other status gives false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringStart();
        void consentGatheringComplete(FormError error);
    }
}
