/*
 * Forwards AdMob paid events to revenue tracking for one of two managers, chosen by mode: mode 0
 * expects an OpenAdsManager and any other mode an OpenAdsManager2. Each branch logs the AdValue
 * with the captured response info and reports revenue with the unit id, mediation class, ad type
 * and the owner's placement as read at event time. It then pushes an ad_paid event through the
 * owner.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import revenue.AdRevenueTracker;

public final class PaidEventListener implements OnPaidEventListener {
    public final Object owner;
    public final ResponseInfo responseInfo;
    public final Context context;

    public final String adUnitId;
    public final String mediationClass;
    public final String adType;

    /**
     * Must match the owner's class; a mismatch throws ClassCastException when the first paid event
     * arrives.
     */
    public final int mode;

    public PaidEventListener(Object openOrInterAdsManager, ResponseInfo responseInfo, Context context, String adUnitId, String mediationClass, String adType, int num) {
        this.mode = num;
        this.owner = openOrInterAdsManager;
        this.responseInfo = responseInfo;
        this.context = context;
        this.adUnitId = adUnitId;
        this.mediationClass = mediationClass;
        this.adType = adType;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {

        switch (mode){
            case 0: {
                OpenAdsManager openAdsManager = (OpenAdsManager) this.owner;
                openAdsManager.getClass();
                AdRevenueTracker.logAdValue(adValue, this.responseInfo);
                AdRevenueTracker.trackRevenue(this.context, adValue.getValueMicros(), adValue.getPrecisionType(), this.adUnitId, this.mediationClass, this.adType, openAdsManager.placement);
                // The micros value is passed on as the revenue, so 1500 micros arrives as 1500.0,
                // not 0.0015.
                openAdsManager.trackAdEvent("ad_paid", this.adUnitId, adValue.getValueMicros(), adValue.getCurrencyCode());
                break;
            }
            default: {

                OpenAdsManager2 openAdsManager = (OpenAdsManager2) this.owner;
                openAdsManager.getClass();
                AdRevenueTracker.logAdValue(adValue, this.responseInfo);
                AdRevenueTracker.trackRevenue(this.context, adValue.getValueMicros(), adValue.getPrecisionType(), this.adUnitId, this.mediationClass, this.adType, openAdsManager.placement);
                openAdsManager.logAdEvent("ad_paid", AdRevenueTracker.toAdFormat(this.adType), this.adUnitId, adValue.getValueMicros(), adValue.getCurrencyCode());
                break;
            }
        }
    }

}
