package app.nativead;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hk.draberex.ads.admob.nativead.AdsUiState;
import com.hk.draberex.ads.provider.nativead.FailedNativeType;
import com.hk.draberex.ads.provider.nativead.NativeMediaType;
import com.hk.draberex.ads.provider.nativead.NativeType;

import java.util.function.Consumer;

import ads.AdManager;
import app.adconfig.NativeAdConfig;
import app.data.NoAdsModel;
import app.res2.IdRes;
import app.res2.LayoutRes;

/**
 * Renders one native ad slot inside containerLayout: a placeholder shown while loading and an ad
 * container holding the bound NativeAdView. The state (loading / shown / hidden) comes from
 * applyState; a hidden slot follows the config's failedType.
 */
public final class NativeAdHelper {
    public final FrameLayout containerLayout;
    public final FrameLayout adContainer;
    public final FrameLayout placeholderContainer;
    /** The loading placeholder; the same view as placeholderContainer. */
    public final View shimmerContainer;
    public final Context appContext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NativeAdConfig nativeConfig;
    /** Releases an ad view before it is rebound or dropped. */
    public Consumer<NativeAdView> unregisterAd = new NativeAdConsumer(this, 1);
    public NativeAd nativeAd;
    public boolean loading = false;
    public AdsUiState pendingState;
    public int loadRequestId = 0;
    public boolean destroyed = false;
    public boolean placeholderShown = false;
    public boolean debug = false;

    public NativeAdHelper(FrameLayout containerLayout, NativeAdConfig nativeConfig, Context context) {
        this.containerLayout = containerLayout;
        this.nativeConfig = nativeConfig;
        this.appContext = context;
        this.adContainer = new FrameLayout(containerLayout.getContext());
        this.placeholderContainer = new FrameLayout(containerLayout.getContext());
        this.shimmerContainer = placeholderContainer;
        containerLayout.removeAllViews();
        containerLayout.addView(placeholderContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                nativeConfig.placeholderHeight != null ? nativeConfig.placeholderHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        containerLayout.addView(adContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Stores the ad and binds it; the same ad is not bound twice, and null keeps the current view. */
    public void setNativeAd(NativeAd ad) {
        if (ad == nativeAd) {
            return;
        }
        if (ad == null) {
            nativeAd = null;
            return;
        }
        bindNativeAd(ad);
    }

    /** Inflates the layout chosen for the config and the ad's media, binds the ad and shows it. */
    public void bindNativeAd(NativeAd ad) {
        if (destroyed || ad == null) {
            return;
        }
        int layoutId = nativeConfig.layoutResId > 0 ? nativeConfig.layoutResId
                : getLayoutResId(nativeConfig.type, NativeAdUtils.getMediaType(ad));
        View inflated = LayoutInflater.from(containerLayout.getContext()).inflate(layoutId, adContainer, false);
        if (!(inflated instanceof NativeAdView)) {
            Log.w("NativeHelper", "bindNativeAd: layout root is not a NativeAdView");
            return;
        }
        NativeAdView adView = (NativeAdView) inflated;
        clearAdView();
        nativeAd = ad;
        showNativeAd(adView, nativeConfig);
        adContainer.addView(adView);
        placeholderShown = false;
    }

    /** Fills adView from the current ad under config; without an ad only the styling is applied. */
    public void showNativeAd(NativeAdView adView, NativeAdConfig config) {
        NativeAdViewHolder holder = new NativeAdViewHolder(adView);
        NativeAd ad = nativeAd;
        bindAdViews(holder, config, ad != null ? NativeAdUtils.getMediaType(ad) : NativeMediaType.ALL);
        if (ad == null) {
            return;
        }
        // The first commit's binders fill the views (a missing call to action, advertiser, store or
        // price keeps its space, a missing icon follows the layout type); the ad view learns each one.
        holder.getHeadline().ifPresent(new NativeAdTextConsumer(ad, 0).andThen(v -> adView.setHeadlineView((View) v)));
        holder.getBody().ifPresent(v -> {
            ((TextView) v).setText(ad.getBody());
            ((TextView) v).setVisibility(ad.getBody() == null ? View.GONE : View.VISIBLE);
            adView.setBodyView((View) v);
        });
        holder.getCallToAction().ifPresent(new NativeAdTextConsumer(ad, 3).andThen(v -> adView.setCallToActionView((View) v)));
        holder.getAppIcon().ifPresent(new NativeAdIconPriceBinder(ad, config, 0).andThen(v -> adView.setIconView((View) v)));
        holder.getMedia().ifPresent(new NativeAdViewBinder(ad, config, holder, 0).andThen(v -> adView.setMediaView((MediaView) v)));
        holder.getPrice().ifPresent(new NativeAdIconPriceBinder(ad, config, 1).andThen(v -> adView.setPriceView((View) v)));
        holder.getStore().ifPresent(new NativeAdTextConsumer(ad, 4).andThen(v -> adView.setStoreView((View) v)));
        holder.getAdvertiser().ifPresent(new NativeAdTextConsumer(ad, 1).andThen(v -> adView.setAdvertiserView((View) v)));
        new NativeAdViewUpdater(this, ad, 1).accept(adView);
        adView.setNativeAd(ad);
    }

    /** Applies the config's colours to the text views of holder. */
    public void bindAdViews(NativeAdViewHolder holder, NativeAdConfig config, NativeMediaType mediaType) {
        Integer titleColor = config.titleColor != null ? config.titleColor : config.textColor;
        Integer bodyColor = config.bodyColor != null ? config.bodyColor : config.textColor;
        if (titleColor != null) {
            holder.getHeadline().ifPresent(v -> ((TextView) v).setTextColor(titleColor));
        }
        if (bodyColor != null) {
            holder.getBody().ifPresent(v -> ((TextView) v).setTextColor(bodyColor));
        }
        if (config.ctaTextColorRes != null) {
            holder.getCallToAction().ifPresent(v -> ((TextView) v).setTextColor(resolveColor(config.ctaTextColorRes)));
        }
        if (config.ctaAllCaps) {
            holder.getCallToAction().ifPresent(v -> ((TextView) v).setAllCaps(true));
        }
        Integer background = config.backgroundColorRes != null ? Integer.valueOf(resolveColor(config.backgroundColorRes)) : config.backgroundColor;
        if (background != null) {
            holder.view.setBackgroundColor(background);
        }
    }

    /** While a view is being built the state is queued; it is applied when the build finishes. */
    public void applyState(AdsUiState state) {
        if (destroyed || state == null) {
            return;
        }
        if (loading) {
            pendingState = state;
            return;
        }
        switch (state) {
            case LOADING:
                containerLayout.setVisibility(View.VISIBLE);
                placeholderContainer.setVisibility(nativeConfig.failedType == FailedNativeType.NO_SHIMMER ? View.GONE : View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                break;
            case SHOW:
                containerLayout.setVisibility(View.VISIBLE);
                placeholderContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                break;
            default:
                placeholderContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                if (nativeConfig.failedType == FailedNativeType.SHOW_CROSS) {
                    // No ad filled: the house ad is built off the main thread (NativeAdApplier) and
                    // shown by populateProAdView; states that come meanwhile wait for it.
                    loading = true;
                    new Thread(new NativeAdApplier(this, loadRequestId)).start();
                } else if (nativeConfig.failedType == FailedNativeType.INVISIBLE) {
                    containerLayout.setVisibility(View.INVISIBLE);
                    if (nativeConfig.failedHeight != null && containerLayout.getLayoutParams() != null) {
                        containerLayout.getLayoutParams().height = nativeConfig.failedHeight;
                    }
                } else {
                    containerLayout.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Shows the house ad in the ad container. A native layout (model type 2) gets the model's
     * texts, icon, media and call to action, which opens the promoted app, and its remove-ads button
     * (MessageClickListener kind 0); a plain ImageView gets the model's first image and opens the
     * promoted app.
     */
    public void populateProAdView(NoAdsModel model, View adRoot) {
        if (destroyed) {
            return;
        }
        Context context = containerLayout.getContext();
        Activity activity = activityOf(context);
        String screen = containerLayout.getTag() != null ? containerLayout.getTag().toString() : nativeConfig.screen;
        if (adRoot instanceof ImageView) {
            String image = model.getImages() != null && !model.getImages().isEmpty() ? model.getImages().get(0) : null;
            new NativeAdViewBinder(this, image, nativeConfig.defaultMediaRes, 3).accept(adRoot);
            bindClickListener(activity, adRoot, model, screen, "native", context);
        } else {
            NativeAdViewHolder holder = new NativeAdViewHolder(adRoot);
            bindAdViews(holder, nativeConfig, model.getMediaContent() != null ? NativeMediaType.LANDSCAPE : NativeMediaType.NONE);
            holder.getHeadline().ifPresent(new TextBinder(model, 0));
            holder.getBody().ifPresent(new TextBinder(model, 1));
            holder.getPrice().ifPresent(new TextBinder(model, 2));
            holder.getStore().ifPresent(new TextBinder(model, 3));
            holder.getAppIcon().ifPresent(new NativeAdViewBinder(this, model.getIcon(), nativeConfig.iconRes != 0 ? Integer.valueOf(nativeConfig.iconRes) : null, 3));
            holder.getMedia().ifPresent(new NativeAdBindConsumer(this, nativeConfig, model.getMediaContent(), nativeConfig.defaultMediaRes));
            holder.getCallToAction().ifPresent(new NativeAdBindConsumer(this, model, activity, screen, 4));
            View removeAds = adRoot.findViewById(IdRes.upgrade_button);
            if (removeAds != null) {
                removeAds.setVisibility(View.VISIBLE);
                removeAds.setOnClickListener(new MessageClickListener(activity, screen, "native", model, 0));
            }
        }
        clearAdView();
        adContainer.addView(adRoot);
        placeholderShown = false;
        containerLayout.setVisibility(View.VISIBLE);
        placeholderContainer.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }

    /** The activity behind a view's context (a fragment's view may wrap it). */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void clearAdView() {
        if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof NativeAdView && unregisterAd != null) {
            unregisterAd.accept((NativeAdView) adContainer.getChildAt(0));
        }
        adContainer.removeAllViews();
    }

    /** Drops queued work and the bound view; the helper shows nothing afterwards. */
    public void destroy() {
        destroyed = true;
        loadRequestId++;
        mainHandler.removeCallbacksAndMessages(null);
        clearAdView();
        nativeAd = null;
        loading = false;
        pendingState = null;
    }

    public int resolveColor(int colorRes) {
        return ContextCompat.getColor(appContext, colorRes);
    }

    /** Shows an ad's star rating on its rating view (a RatingBar or a TextView); without a rating the view hides. */
    public static void setRatingValue(View view, Double rating) {
        if (view == null) {
            return;
        }
        if (rating == null) {
            view.setVisibility(View.GONE);
            return;
        }
        if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(rating.floatValue());
        } else if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(rating.floatValue()));
        }
        view.setVisibility(View.VISIBLE);
    }

    public static boolean isAutoLayoutType(NativeType type) {
        return type == NativeType.LARGE_AUTO_LAYOUT || type == NativeType.CLASSIC_AUTO_LAYOUT;
    }

    /** The built-in layout for a native type; auto-layout types pick theirs by media orientation. */
    public static int getLayoutResId(NativeType type, NativeMediaType mediaType) {
        if (type == null) {
            return LayoutRes.native_view_medium;
        }
        switch (type) {
            case SMALL:
            case COLLAPSIBLE:
                return LayoutRes.native_view_small;
            case SMALL_FULL_CLICK:
                return LayoutRes.native_view_small_full_click;
            case MEDIUM_NO_MEDIA:
                return LayoutRes.native_view_medium_no_media;
            case MEDIUM_FULL_CLICK:
                return LayoutRes.native_view_medium_full_click;
            case LARGE:
                return LayoutRes.native_large_view;
            case LARGE_NEW:
                return LayoutRes.native_large_new_view;
            case FULL_SCREEN:
                return LayoutRes.native_view_full_screen;
            case LARGE_AUTO_LAYOUT:
                return mediaType == NativeMediaType.NONE ? LayoutRes.native_view_large_no_media
                        : mediaType == NativeMediaType.PORTRAIT ? LayoutRes.native_view_large_media_portrait
                        : LayoutRes.native_view_large_media_landscape;
            case CLASSIC_AUTO_LAYOUT:
                return mediaType == NativeMediaType.NONE ? LayoutRes.native_view_classic_no_media
                        : mediaType == NativeMediaType.PORTRAIT ? LayoutRes.native_view_classic_media_portrait
                        : LayoutRes.native_view_classic_media_landscape;
            default:
                return mediaType == NativeMediaType.NONE ? LayoutRes.native_view_medium_no_media : LayoutRes.native_view_medium;
        }
    }

    /** The house ad's layout: as {@link #getLayoutResId(NativeType, NativeMediaType)}; the configs name no other variant. */
    public static int getLayoutResId(NativeType type, NativeMediaType mediaType, int variant) {
        return getLayoutResId(type, mediaType);
    }

    /**
     * Makes view open the promoted app: its store page (or the app itself when installed) when the
     * model names a package, otherwise the model's link (the same steps as AdClickListener). screen
     * and format are only logged.
     */
    public static void bindClickListener(Activity activity, View view, NoAdsModel model, String screen, String format, Context context) {
        Log.d("NativeHelper", "bindClickListener: " + screen + " " + format);
        Context appContext = context != null ? context : view.getContext();
        if (model.getAppPackage() != null) {
            view.setOnClickListener(v -> {
                logCrossClick(v.getContext(), model.getHeadline(), model.getAppPackage());
                openAppPackage(activity == null ? v.getContext() : activity, appContext, model.getAppPackage());
                AdManager.getInstance().getAdState().onExternalClick();
            });
        } else {
            view.setOnClickListener(v -> {
                logCrossClick(v.getContext(), model.getHeadline(), model.getAppPackage());
                openLink(activity == null ? v.getContext() : activity, appContext, model.getActionLink());
                AdManager.getInstance().getAdState().onExternalClick();
            });
        }
    }

    public static void logCrossClick(Context context, String title, String packageName) {
        Log.d("NativeHelper", "cross click: " + title + " " + packageName);
    }

    /** Launches packageName when installed, otherwise opens its store page. */
    public static void openAppPackage(Context context, Context appContext, String packageName) {
        if (packageName == null) {
            return;
        }
        Intent launch = (appContext != null ? appContext : context).getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startSafely(context, launch);
            return;
        }
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!startSafely(context, market)) {
            startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openLink(Context context, Context appContext, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static boolean startSafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("NativeHelper", "no activity for " + intent.getData());
            return false;
        }
    }
}
