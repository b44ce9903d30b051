// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which isn't served here.
// Only the members the project calls; consent is answered as "not required" and ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }
    public ConsentDebugSettings getConsentDebugSettings() { return consentDebugSettings; }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;
        private ConsentDebugSettings consentDebugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean tag) { this.tagForUnderAgeOfConsent = tag; return this; }
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { this.consentDebugSettings = settings; return this; }
        public Builder setAdMobAppId(String appId) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
