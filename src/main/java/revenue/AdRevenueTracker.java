package revenue;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hk.draberex.tracking.lib.common.RevenueEvent;

/**
 * Records the revenue of paid ad events (OnPaidEventListener): writes it to the log and sends it
 * to Firebase Analytics as an ad_impression with the ad platform, source, format, unit and value.
 */
public final class AdRevenueTracker {
    private static final String TAG = "AdRevenueTracker";

    private AdRevenueTracker() {
    }

    /** Writes the paid value and the adapter that served the ad to the log. */
    public static void logAdValue(AdValue adValue, ResponseInfo responseInfo) {
        String adapter = null;
        try {
            adapter = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        } catch (Exception ignored) {
        }
        Log.d(TAG, "onPaidEvent: " + adValue.getValueMicros() + " " + adValue.getCurrencyCode()
                + " precision " + adValue.getPrecisionType() + " adapter " + adapter);
    }

    /**
     * Sends one paid event to Firebase Analytics. valueMicros is in millionths of the currency unit
     * (1500 micros = 0.0015); the value sent is in currency units. The currency is the
     * RevenueEvent default (USD), since the caller does not pass one. Errors are logged, not thrown.
     */
    public static void trackRevenue(Context context, long valueMicros, int precisionType, String adUnitId,
                                    String mediationClass, String adType, String placement) {
        RevenueEvent event = new RevenueEvent(valueMicros / 1_000_000.0, "USD", precisionType,
                adUnitId == null ? "" : adUnitId, mediationClass == null ? "" : mediationClass,
                toAdFormat(adType), placement == null ? "" : placement);
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
            bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, event.getNetwork());
            bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, event.getAdType());
            bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, event.getAdId());
            bundle.putString("placement", event.getPlacement());
            bundle.putInt("precision_type", event.getPrecision());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, event.getValue());
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, event.getCurrency());
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
        } catch (Exception e) {
            Log.w(TAG, "trackRevenue: ", e);
        }
    }

    /**
     * The ad type name the app's ad events use: "app_open" (AppOpenAdHandle) becomes "openAd";
     * other types ("interstitial", "banner", "native", "rewarded") are kept; null becomes "".
     */
    public static String toAdFormat(String adType) {
        if (adType == null) return "";
        return "app_open".equals(adType) ? "openAd" : adType;
    }
}
