/*
 * Loads adaptive AdMob banners into a caller's FrameLayout and tears them down again. setup must
 * run before any load, because loadBanner does nothing while the stored context is null. setup
 * also supplies the default unit id and the key for the remote-config lookup. attachView requests
 * a collapsible banner anchored at "bottom", while showDialog requests a plain banner and hands
 * its request params to the ad listener. detachView and clearAdViews first swap in a
 * DefaultAdListener and drop the paid-event listener, then destroy each AdView they find.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;
import com.hk.draberex.tracking.lib.data.EventFactory;

import ads.AdManager;
import ads.RemoteConfig;
import app.data.NoAdsModel;
import app.res2.IdRes;
import app.res2.LayoutRes;
import app.ads.tasks.AdRequestParams;
import ui.overlay.AdOverlay;
import revenue.AdRevenueTracker;

public final class BannerAdsManagerImpl implements AdOverlay {
    private static final String TAG = "BannerAdsManagerImpl";
    /**
     * Application context saved by setup; while it is null, loadBanner returns before touching any
     * view.
     */
    public Context context;
    /**
     * Used by loadBanner only when the caller passes an empty unit id: either directly, or as the
     * second argument of the remote-config lookup keyed by defaultPlacement.
     */
    public String defaultUnitId;
    public String defaultPlacement;
    public NoAdsModel listener;

    public String source = "";
    public int priority = 0;
    /**
     * updateBounds stores these four exactly as passed, nulls included.
     */
    public Integer startDelay = null;
    public Integer endDelay = null;
    public Integer retryLimit = null;
    public Integer pollInterval = null;
    public int displayCount = 0;


    @Override
    public final void updateBounds(NoAdsModel noAdsModel, Integer s, Integer e, Integer c, Integer r) {
        // Each call also resets source to the empty string and priority to zero, whatever they
        // held before.
        this.listener = noAdsModel;
        this.source = "";
        this.priority = 0;
        this.startDelay = s;
        this.endDelay = e;
        this.pollInterval = c;
        this.retryLimit = r;
    }

    public final void setup(Context activity, String str, String str2) {
        this.context = activity.getApplicationContext();
        this.defaultUnitId = str;
        this.defaultPlacement = str2;
    }

    @Override
    public final void attachView(Activity activity, FrameLayout container, String placement, String unitId) {
        // Always collapsible, with the collapsible extra set to "bottom" and no request params.
        loadBanner(activity, container,placement,unitId,true,"bottom",null);
    }

    @Override
    public final void setDisplayMode(int displayMode) {
        this.displayCount = displayMode;
    }

    @Override
    public final void detachView(FrameLayout frameLayout) {
        try {
            // Only the container's first child is searched, and AdViews are found at most two
            // levels below it: directly inside it or inside one of its child ViewGroups.
            if (frameLayout.getChildAt(0) instanceof ViewGroup) {
                ViewGroup layoutContent = (ViewGroup) frameLayout.getChildAt(0);
                for (int i = 0; i < layoutContent.getChildCount(); i++) {
                    if (layoutContent.getChildAt(i) instanceof AdView) {
                        AdView adView = (AdView) layoutContent.getChildAt(i);
                        // Replacing the listener before destroy drops the view's reference to the
                        // BannerAdListener set in loadBanner, which holds the activity and several
                        // views.
                        adView.setAdListener(new DefaultAdListener());
                        adView.setOnPaidEventListener(null);
                        adView.removeAllViews();
                        adView.destroy();
                    } else if (layoutContent.getChildAt(i) instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) layoutContent.getChildAt(i);
                        for (int j = 0; j < viewGroup.getChildCount(); j++) {
                            if (viewGroup.getChildAt(j) instanceof AdView) {
                                AdView adView2 = (AdView) viewGroup.getChildAt(j);
                                adView2.setAdListener(new DefaultAdListener());
                                adView2.setOnPaidEventListener(null);
                                adView2.removeAllViews();
                                adView2.destroy();
                            }
                        }
                        viewGroup.removeAllViews();
                    }
                }
                layoutContent.removeAllViews();
            }
            frameLayout.removeAllViews();
        } catch (Exception e) {
            // Errors are only logged, so a failure midway leaves the remaining children in place.
            Log.e(TAG, "clearAds: ", e);
        }
    }

    public static void clearAdViews(LinearLayout linearLayout) {
        // Only direct AdView children are destroyed; other children are just removed by the final
        // removeAllViews.
        for (int i2 = 0; i2 < linearLayout.getChildCount(); i2++) {
            if (linearLayout.getChildAt(i2) instanceof AdView) {
                AdView temp = (AdView) linearLayout.getChildAt(i2);
                temp.setAdListener(new DefaultAdListener());
                temp.setOnPaidEventListener(null);
                temp.destroy();
            }
        }
        linearLayout.removeAllViews();
    }

    public static void logAdEvent(Context context, String unitId, String placement, String event) {
        // Sends a banner-type event with revenue 0.0 and an empty currency; loadBanner uses it for
        // "ad_start_load".
        EventFactory.newAdsEvent().place(placement).type("banner").unitId(unitId).event(event).adRevenue(0.0).adCurrency("").push(context);
    }

    @Override
    public final void showDialog(Activity activity, FrameLayout frameLayout, AdRequestParams listener) {
        // The unit id resolves to the configured default, and tracking uses the container's tag if
        // it has one.
        loadBanner(activity, frameLayout, "","", false,"",listener);
    }


    /**
     * Inflates the banner container and loads an adaptive AdMob banner into it;
     * an empty unit id falls back to the configured one.
     */
    public final void loadBanner(final Activity activity,
                                         final FrameLayout bannerContainer, final String placement, String bannerId, boolean isCollapse, String position, AdRequestParams listener) {
        // Example: attachView with unitId "" and getUseDefaultUnitIds() false takes the
        // remote-config string for key defaultPlacement, passing defaultUnitId as the second
        // argument.
        if (TextUtils.isEmpty(bannerId)) {
            bannerId = AdManager.getInstance().getUseDefaultUnitIds() ? defaultUnitId : RemoteConfig.getInstance().getString(defaultPlacement, defaultUnitId);
        }

        // If there is still no unit id after resolution, or setup has not been called, this
        // returns and leaves the container untouched.
        if (context == null || TextUtils.isEmpty(bannerId)) {
            return;
        }

        try {
            // Inflated with attachToRoot false; it is added to bannerContainer only after loadAd
            // has been called.
            LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.banner_container, bannerContainer, false);

            final ShimmerFrameLayout shimmerContainer = rootView.findViewById(IdRes.shimmer_container);
            LinearLayout flAdplaceholder = rootView.findViewById(IdRes.fl_adplaceholder);

            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();

            // Collapsible banners are built on the activity, others on the application context.
            AdView bannerAd = new AdView(isCollapse ? activity : context);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Width in dp, truncated: 1080 px at density 2.625 gives 411.43, which the cast turns
            // into 411.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);

            // The shimmer placeholder takes the banner's pixel height, so the space is reserved
            // while the ad loads.
            shimmerContainer.getLayoutParams().height = adSize.getHeightInPixels(activity);

            bannerAd.setAdSize(adSize);

            String finalBanner = bannerId;
            String tempPlacement = placement;
            // A tag on the container overrides the placement passed in; that tag value is what the
            // events and revenue reports carry.
            if (bannerContainer.getTag() != null)
                tempPlacement = bannerContainer.getTag().toString();
            String tag = tempPlacement;

            bannerAd.setAdUnitId(bannerId);
            bannerAd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL  | Gravity.CENTER_VERTICAL;

            clearAdViews(flAdplaceholder);

            flAdplaceholder.addView(bannerAd, lp);

            Context finalContext = context;
            bannerContainer.setVisibility(View.VISIBLE);
            // The listener receives the shimmer, placeholder, container, request params and
            // collapse flag; how loads and failures update them is handled in BannerAdListener.
            bannerAd.setAdListener(new BannerAdListener(this,
                    finalContext, finalBanner, tag, activity, flAdplaceholder,
                    adSize, bannerContainer, shimmerContainer, listener,isCollapse));

            // Response info is read when the paid event arrives. When it is null, the adapter name
            // is the literal "Unknow".
            bannerAd.setOnPaidEventListener(adValue -> {
                ResponseInfo responseInfo = bannerAd.getResponseInfo();
                String adapterName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : "Unknow";
                AdRevenueTracker.logAdValue(adValue, responseInfo);
                // Revenue is reported in micros with its precision type, under the resolved unit
                // id, the "banner" format and the tag-derived placement.
                AdRevenueTracker.trackRevenue(finalContext, adValue.getValueMicros(), adValue.getPrecisionType(), finalBanner, adapterName, "banner", tag);
            });
            logAdEvent(context, bannerId, tag, "ad_start_load");

            AdRequest adRequest;
            // Collapsible requests carry a network-extras bundle whose "collapsible" key holds
            // position, e.g. "bottom" from attachView; other requests are plain.
            if (isCollapse){
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                extras.putString("collapsible",position);
                builder.addNetworkExtrasBundle(AdMobAdapter.class,extras);
                adRequest = builder.build();
            }else {
                adRequest = new AdRequest.Builder().build();
            }

            bannerAd.loadAd(adRequest);

            // The container's old children are replaced by the freshly inflated root, which
            // already holds the loading AdView.
            bannerContainer.removeAllViews();
            bannerContainer.addView(rootView);
            bannerContainer.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Log.e(TAG, "applyBanner: ", e);
            // Any failure while building or loading hides the whole container.
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
