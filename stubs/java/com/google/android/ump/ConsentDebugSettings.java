// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which isn't served here.
// Only the members the project calls; consent is answered as "not required" and ads may be requested.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        int DEBUG_GEOGRAPHY_REGULATED_US_STATE = 3;
        int DEBUG_GEOGRAPHY_OTHER = 4;
    }

    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = builder.testDeviceHashedIds;
    }

    public int getDebugGeography() { return debugGeography; }

    public static class Builder {
        private final Context context;
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugGeography(int debugGeography) { this.debugGeography = debugGeography; return this; }
        public Builder addTestDeviceHashedId(String hashedId) { testDeviceHashedIds.add(hashedId); return this; }
        /**
         * Ignores its argument, so nothing about forced testing reaches the built settings, unlike
         * the real UMP SDK, which keeps the flag.
         */
        public Builder setForceTesting(boolean forceTesting) { return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}
