/*
 * Upload record for one analytics event, serialized by Gson under the JSON keys given on each
 * field and also kept in the local event table. The nested Builder starts from the device snapshot
 * held by EventConfig. It takes the event name plus optional screen, action, experiment, ad and
 * device fields through chained setters. build() then stamps the time in seconds and a hash over
 * the identifying fields. The no-argument constructor sets only platform.
 */
package com.hk.draberex.tracking.lib.models;

import com.hk.draberex.tracking.lib.common.EventConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.gson.annotations.SerializedName;

public class TrackingEvent {

    /**
     * Has no SerializedName, so Gson writes it under the key eid.
     */
    public int eid;

    @SerializedName("event_name")
    public String eventName;

    /**
     * Seconds since the Unix epoch, set by Builder.build().
     */
    @SerializedName("event_time")
    public long eventTime;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("advertising_id")
    public String advertisingId;

    @SerializedName("bundle_id")
    public String bundleId;

    @SerializedName("platform")
    public String platform;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("app_version_code")
    public int appVersionCode;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("device_name")
    public String deviceName;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("locale")
    public String locale;

    @SerializedName("screen")
    public String screen;

    @SerializedName("screen_name")
    public String screenName;

    @SerializedName("action_name")
    public String actionName;

    @SerializedName("action_type")
    public String actionType;

    @SerializedName("action_screen")
    public String actionScreen;

    @SerializedName("experiment_id")
    public int experimentId;

    @SerializedName("variant")
    public int variant;

    @SerializedName("ad_event")
    public String adEvent;

    @SerializedName("ad_type")
    public String adType;

    @SerializedName("ad_place")
    public String adPlace;

    @SerializedName("ad_unit_id")
    public String adUnitId;

    @SerializedName("event_params")
    public String eventParams;

    /**
     * Sent under the key action_day and set through Builder.activeDay.
     */
    @SerializedName("action_day")
    public int activeDay;

    @SerializedName("note")
    public String note;

    @SerializedName("hash")
    public String hash;

    public TrackingEvent() {
        platform = "android";
    }

    // Leaves every field unset, the platform included
    public TrackingEvent(int ignored) {
    }

    /**
     * Wraps one TrackingEvent that every setter mutates in place and build() returns, so one
     * Builder yields one shared instance.
     */
    public static class Builder {
        public final TrackingEvent event;

        public Builder(String eventName) {
            // When EventConfig has no AppDeviceInfo, all copied fields stay null or 0 and platform
            // stays "android".
            AppDeviceInfo appDeviceInfo = EventConfig.getInstance().getEventInfo();
            TrackingEvent event = new TrackingEvent();
            event.platform = "android";

            if (appDeviceInfo != null) {
                event.userId = appDeviceInfo.userId;
                event.advertisingId = appDeviceInfo.advertisingId;
                event.bundleId = appDeviceInfo.bundleId;
                // Replaces the "android" set above with the snapshot's platform field, which
                // AppDeviceInfo initializes to "android".
                event.platform = appDeviceInfo.platform;
                event.appVersion = appDeviceInfo.appVersion;
                event.appVersionCode = appDeviceInfo.appVersionCode;
                event.deviceId = appDeviceInfo.deviceId;
                event.deviceType = appDeviceInfo.deviceType;
                event.deviceBrand = appDeviceInfo.deviceBrand;
                event.deviceModel = appDeviceInfo.deviceModel;
                event.deviceName = appDeviceInfo.deviceName;
                event.osVersion = appDeviceInfo.osVersion;
                event.locale = appDeviceInfo.locale;
            }

            this.event = event;
            this.event.eventName = eventName;
        }

        public Builder screen(String screen) {
            this.event.screen = screen;
            return this;
        }

        public Builder screenName(String screenName) {
            this.event.screenName = screenName;
            return this;
        }

        public Builder actionName(String actionName) {
            this.event.actionName = actionName;
            return this;
        }

        public Builder actionType(String actionType) {
            this.event.actionType = actionType;
            return this;
        }

        public Builder actionScreen(String actionScreen) {
            this.event.actionScreen = actionScreen;
            return this;
        }

        public Builder experimentId(int experimentId) {
            this.event.experimentId = experimentId;
            return this;
        }

        public Builder variant(int variant) {
            this.event.variant = variant;
            return this;
        }

        public Builder adEvent(String adEvent) {
            this.event.adEvent = adEvent;
            return this;
        }

        public Builder adType(String adType) {
            this.event.adType = adType;
            return this;
        }

        /**
         * Sets adPlace, the field sent as ad_place.
         */
        public Builder adPace(String adPace) {
            this.event.adPlace = adPace;
            return this;
        }

        public Builder adUnitId(String adUnitId) {
            this.event.adUnitId = adUnitId;
            return this;
        }

        public Builder eventParams(String eventParams) {
            this.event.eventParams = eventParams;
            return this;
        }

        public Builder activeDay(int activeDay) {
            this.event.activeDay = activeDay;
            return this;
        }

        public Builder note(String note) {
            this.event.note = note;
            return this;
        }

        /**
         * Each call restamps eventTime and recomputes hash on the same instance, so both reflect
         * the last build() call.
         */
        public TrackingEvent build() {
            // Integer division truncates to whole seconds, e.g. 12999 ms becomes 12.
            this.event.eventTime = System.currentTimeMillis() / 1000;

            // hash = MD5 hex of name, user, bundle, platform, time and the salt
            StringBuilder stringBuilder = new StringBuilder();
            // StringBuilder appends a null String as the text "null", so a missing userId or
            // bundleId still adds four characters to the hashed input.
            stringBuilder.append(event.eventName)
                    .append(event.userId)
                    .append(event.bundleId)
                    .append(event.platform)
                    .append(event.eventTime)
                    .append("YOUR_HASH_SALT");
            String s = stringBuilder.toString();
            String hash;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] byteData = md.digest(s.getBytes());

                StringBuilder sb = new StringBuilder();
                // Formats each of the 16 digest bytes as two lowercase hex digits, giving 32
                // characters; a negative byte such as -1 is read as unsigned and prints as ff.
                for (byte byteDatum : byteData) {
                    sb.append(String.format("%02x", byteDatum));
                }
                hash = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // Without MD5 the event still builds, with an empty hash.
                hash = "";
            }
            this.event.hash = hash;
            return this.event;
        }

        /**
         * Device setters override values copied from AppDeviceInfo; these fields are outside the
         * hash, so changing them leaves hash as it is.
         */
        public Builder deviceId(String deviceId) {
            this.event.deviceId = deviceId;
            return this;
        }

        public Builder deviceType(String deviceType) {
            this.event.deviceType = deviceType;
            return this;
        }

        public Builder deviceBrand(String deviceBrand) {
            this.event.deviceBrand = deviceBrand;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.event.deviceModel = deviceModel;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.event.deviceName = deviceName;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.event.osVersion = osVersion;
            return this;
        }

        public Builder locale(String locale) {
            this.event.locale = locale;
            return this;
        }
    }
}
