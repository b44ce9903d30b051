/*
 * An AdMob AdListener for one banner request. It carries the manager, views and request parameters
 * captured when the banner was requested. When the ad loads, it stops the shimmer placeholder and
 * shows the container. Clicks, impressions and failures are logged through
 * BannerAdsManagerImpl.logAdEvent, and impressions and failures are also recorded with
 * AdsScreenRecorder. On failure it either builds a cross-promotion view from a NoAdsModel, parsed
 * from remote config or taken from the manager, or hides the container. Failure and impression
 * then notify the optional AdRequestParams with NotifyAction 1 and 2.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.LinkedList;
import java.util.Optional;
import java.util.WeakHashMap;

import app.ads.placement.BannerRecordKey;
import app.ads.actions.NotifyAction;
import kotlin.ranges.RangesKt;
import ads.AdManager;
import ads.RemoteConfig;
import app.data.NoAdsModel;
import app.ads.tasks.AdRequestParams;
import logging.AppLogger;
import app.nativead.NativeAdHelper;
import app.res2.IdRes;
import app.res2.LayoutRes;

import com.hk.draberex.ads.provider.record.AdsScreenRecorder;

import enums.ViewUtils;

import androidx.core.view.ViewCompat;

public final class BannerAdListener extends AdListener {
    public final BannerAdsManagerImpl manager;
    public final Context context;
    /**
     * adKey and adTag are passed together with each event name to logAdEvent. adTag also tags
     * AdsScreenRecorder entries and cross-ad click bindings.
     */
    public final String adKey;
    public final String adTag;
    public final Activity activity;
    public final LinearLayout container;
    public final AdSize adSize;
    public final FrameLayout frame;
    public final ShimmerFrameLayout shimmer;
    /**
     * May be null. Every use wraps it in Optional, so a missing callback is skipped.
     */
    public final AdRequestParams callback;
    /**
     * Chooses which visibility ratio is recorded when an impression happens.
     */
    public final boolean collapsible;

    public BannerAdListener(BannerAdsManagerImpl bannerAdsManagerImpl, Context context, String str, String str2, Activity activity, LinearLayout linearLayout, AdSize adSize, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, AdRequestParams resultCallback, boolean z) {
        this.manager = bannerAdsManagerImpl;
        this.context = context;
        this.adKey = str;
        this.adTag = str2;
        this.activity = activity;
        this.container = linearLayout;
        this.adSize = adSize;
        this.frame = frameLayout;
        this.shimmer = shimmerFrameLayout;
        this.callback = resultCallback;
        this.collapsible = z;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The global tracker counts the click before the event is logged.
        AdManager.getInstance().getAdTracker().onAdClicked();
        BannerAdsManagerImpl.logAdEvent(this.context, this.adKey, this.adTag, "ad_click");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NoAdsModel noAdsModel;
        String str;
        super.onAdFailedToLoad(loadAdError);
        // The failure path always stops the shimmer and notifies the callback, whichever branch
        // runs.
        Log.d("BannerAdsManagerImpl", "onAdFailedToLoad: " + loadAdError.getMessage());
        BannerAdsManagerImpl.logAdEvent(this.context, this.adKey, this.adTag, "ad_load_failed");
        RemoteConfig c2 = RemoteConfig.getInstance();
        // Fall back to a cross-promotion banner when enabled
        if (c2.getBoolean("show_cross_ads_banner") || AdManager.getInstance().crossAdsEnabled) {
            BannerAdsManagerImpl bannerAdsManagerImpl = this.manager;
            bannerAdsManagerImpl.getClass();
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // A null or empty source selects the remote-config key "no_ads_model". Otherwise
                // the manager's source names the key that holds the JSON.
                if (TextUtils.isEmpty(bannerAdsManagerImpl.source)) {
                    str = "no_ads_model";
                } else {
                    str = bannerAdsManagerImpl.source;
                }
                // A parse exception is logged and leaves the model null, as does a missing value
                // that Gson reads as null.
                noAdsModel = (NoAdsModel) gson.fromJson(RemoteConfig.getInstance().getString(str), new AdModelTypeToken());
            } catch (Exception e) {
                Log.w("BannerAdsManagerImpl", "applyNative: ", e);
                noAdsModel = null;
            }
            // The manager's listener model is the default when remote config gives none. If that
            // is also null, no view is built, but the record call below still runs.
            if (noAdsModel == null) {
                noAdsModel = bannerAdsManagerImpl.listener;
            }
            View view = null;
            if (noAdsModel != null) {
                // Types 1 and 3 show a single image and type 2 inflates a native-style layout. Any
                // other type leaves view null, so the container keeps its current children.
                int type = noAdsModel.getType();
                Activity activity2 = this.activity;
                AdSize adSize2 = this.adSize;
                String str2 = this.adTag;
                if (type == 1 || type == 3) {
                    ImageView imageView = new ImageView(activity2);
                    view = imageView;
                    // Layout size comes from the AdSize in pixels, so the fallback takes up the
                    // same space the banner would have.
                    view.setLayoutParams(new LinearLayout.LayoutParams(adSize2.getWidthInPixels(activity2), adSize2.getHeightInPixels(activity2)));
                    if (noAdsModel.getType() == 3) {
                        // Aspect ratio of the banner size, for example 320 by 50 gives 6.4. Type 3
                        // passes it along with the sized image list.
                        float width = ((float) adSize2.getWidth()) / ((float) adSize2.getHeight());
                        Optional.ofNullable(noAdsModel.getImagesWithSize()).ifPresent(new AdActionConsumer(bannerAdsManagerImpl, width, imageView));
                    } else {
                        // Type 1 hands the image list to NativeAdConsumer kind 0. That loads the
                        // first URL into this ImageView and does nothing for an empty list.
                        Optional.ofNullable(noAdsModel.getImages()).ifPresent(new NativeAdConsumer(0, bannerAdsManagerImpl, view));
                    }
                    NativeAdHelper.bindClickListener(activity2, view, noAdsModel, str2, "banner", null);
                } else if (type == 2) {
                    // The container is passed only for layout parameters, with attachToRoot false.
                    // The view is attached later, after the old children are cleared.
                    view = LayoutInflater.from(activity2).inflate(LayoutRes.cross_banner_layout, this.container, false);
                    AppLogger.log("BannerAdsManagerImpl", "updateCrossAds: size " + adSize2.getWidth() + " " + adSize2.getHeight());
                    view.setLayoutParams(new LinearLayout.LayoutParams(adSize2.getWidthInPixels(activity2), adSize2.getHeightInPixels(activity2)));
                    ImageView imageView2 = (ImageView) view.findViewById(IdRes.ad_app_icon);
                    TextView textView = (TextView) view.findViewById(IdRes.ad_headline);
                    TextView textView2 = (TextView) view.findViewById(IdRes.ad_body);
                    TextView textView3 = (TextView) view.findViewById(IdRes.ad_call_to_action);
                    // startDelay, endDelay and retryLimit are used here as optional colors:
                    // headline and body text, call-to-action background tint, and call-to-action
                    // text. Null keeps the layout's own styling.
                    Integer num = bannerAdsManagerImpl.startDelay;
                    if (num != null) {
                        textView.setTextColor(num.intValue());
                        textView2.setTextColor(bannerAdsManagerImpl.startDelay.intValue());
                    }
                    Integer num2 = bannerAdsManagerImpl.endDelay;
                    if (num2 != null) {
                        ColorStateList valueOf = ColorStateList.valueOf(num2.intValue());
                        ViewCompat.setBackgroundTintList(textView3, valueOf);
                    }
                    Integer num3 = bannerAdsManagerImpl.retryLimit;
                    if (num3 != null) {
                        textView3.setTextColor(num3.intValue());
                    }
                    // With no icon, the layout's image view is left as inflated.
                    if (noAdsModel.getIcon() != null) {
                        // A non-zero displayCount is set as the error drawable before loading the
                        // icon.
                        if (bannerAdsManagerImpl.displayCount != 0) {
                            ((RequestBuilder) Glide.with(imageView2).load(noAdsModel.getIcon()).error(bannerAdsManagerImpl.displayCount)).into(imageView2);
                        } else {
                            Glide.with(imageView2).load(noAdsModel.getIcon()).into(imageView2);
                        }
                    }
                    textView.setText(noAdsModel.getHeadline());
                    textView2.setText(noAdsModel.getBody());
                    // A null call-to-action keeps the layout's default button text.
                    if (noAdsModel.getCallToAction() != null) {
                        textView3.setText(noAdsModel.getCallToAction());
                    }
                    NativeAdHelper.bindClickListener(activity2, view, noAdsModel, str2, "banner", null);
                }
                if (view != null) {
                    // pollInterval is an optional background color for either fallback view.
                    Integer num4 = bannerAdsManagerImpl.pollInterval;
                    if (num4 != null) {
                        view.setBackgroundColor(num4.intValue());
                    }
                    // Existing ad views are cleared first, so the fallback is the only ad shown in
                    // the container.
                    BannerAdsManagerImpl.clearAdViews(this.container);
                    this.container.addView(view);
                }
            }
            // Recorded with the default check ratio and the frame id whenever cross ads are
            // enabled, even if no fallback view could be built.
            AdsScreenRecorder.INSTANCE.onAdsShown(new BannerRecordKey(ViewUtils.defaultCheck(), this.frame.getId()), this.adTag);
        } else {
            // 8 is View.GONE: with cross ads off, the failed banner takes no space.
            this.container.setVisibility(8);
        }
        // Runs on both failure branches, so the loading shimmer never stays visible after a
        // failure.
        this.shimmer.stopShimmer();
        this.shimmer.setVisibility(8);
        // NotifyAction(1) reaches the callback only when one was supplied.
        Optional.ofNullable(this.callback).ifPresent(new NotifyAction(1));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        BannerAdsManagerImpl.logAdEvent(this.context, this.adKey, this.adTag, "ad_show");
        String str = this.adTag;
        // Collapsible banners use the remote ratio "ads_check_collapse_banner_ratio", default 0.3,
        // clamped so a negative value becomes 0. Other banners use ViewUtils.defaultCheck().
        AdsScreenRecorder.INSTANCE.onAdsShown(new BannerRecordKey(this.collapsible
                ? RangesKt.coerceAtLeast(RemoteConfig.getInstance().getFloat("ads_check_collapse_banner_ratio", 0.3f), 0.0f)
                : ViewUtils.defaultCheck(), this.frame.getId()), str);
        // Impressions send NotifyAction(2). A successful load sends no notification.
        Optional.ofNullable(this.callback).ifPresent(new NotifyAction(2));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        BannerAdsManagerImpl.logAdEvent(this.context, this.adKey, this.adTag, "ad_load_success");
        // A successful load swaps the shimmer for the container. 8 is GONE and 0 is VISIBLE.
        this.shimmer.stopShimmer();
        this.shimmer.setVisibility(8);
        this.container.setVisibility(0);
    }
}
