/*
 * Takes a snapshot of user identifiers, app package details and device build properties when
 * constructed with a Context. Gson serializes it under snake_case keys, and TrackingEvent.Builder
 * copies these fields into every event it builds. The Context constructor fills three groups in
 * order: user ids, then package info, then device info. Each group has its own try, so a failure
 * in one leaves only that group's fields at their defaults. The no-argument constructor leaves
 * everything unset except platform.
 */
package com.hk.draberex.tracking.lib.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;

public class AppDeviceInfo {

    @SerializedName("user_id")
    public String userId;

    /**
     * Initialized here so both constructors, and Gson deserialization through the no-argument one,
     * start from "android".
     */
    @SerializedName("platform")
    public String platform = "android";

    @SerializedName("advertising_id")
    public String advertisingId;

    @SerializedName("bundle_id")
    public String bundleId;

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

    public AppDeviceInfo() {
    }

    /**
     * The advertising id lookup inside getUserInfo blocks, so building this belongs on a
     * background thread.
     */
    public AppDeviceInfo(Context context) {
        getUserInfo(context);

        try {
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();

            String applicationPackageName = manager.getApplicationInfo(packageName, 0).packageName;
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            bundleId = applicationPackageName;
            appVersion = info.versionName;
            appVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppDeviceInfo", "getAppInfo: ", e);
        }

        try {
            deviceId = getDeviceId(context);
            deviceType = Build.TYPE;
            deviceBrand = Build.BRAND;
            deviceModel = Build.MODEL;
            deviceName = Build.DEVICE;
            osVersion = Build.VERSION.RELEASE;
            locale = Locale.getDefault().toString();
        } catch (Exception e) {
            Log.e("AppDeviceInfo", "getDeviceInfo: ", e);
        }
    }

    /**
     * advertisingId is fetched first. Any exception escaping that call, such as the
     * IllegalStateException AdvertisingIdClient throws on the main thread, skips the Firebase
     * lookup and leaves userId null.
     */
    public void getUserInfo(Context context) {
        try {
            advertisingId = getAdvertisingId(context);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            userId = firebaseAnalytics.getFirebaseInstanceId();
        } catch (Exception e) {
            Log.e("AppDeviceInfo", "getUserInfo: ", e);
        }
    }

    public static String getAdvertisingId(Context context) {
        AdvertisingIdClient.Info adInfo = null;

        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            Log.w("AppDeviceInfo", "getAdvertisingId: ", e);
        }
        // Returns an empty string, not null, when the lookup failed.
        return adInfo != null ? adInfo.getId() : "";
    }

    /**
     * The first call finds no stored value, creates a random UUID and passes it to
     * ConfigUtils.saveStringPreference under my_device_id in the analytic-pref file (mode 0,
     * private). Later calls return whatever that key then holds.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("analytic-pref", 0);

        String deviceId;
        deviceId = settings.getString("my_device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            ConfigUtils.saveStringPreference("my_device_id", settings, deviceId);
        }

        return deviceId;
    }
}
