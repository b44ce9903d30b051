/*
 * One Consumer class that holds five native-ad bindings, chosen by kind. Kind 0 binds a Google
 * Mobile Ads NativeAd's star rating and kind 3 does the same for a NoAdsModel. Kind 1 collects
 * views into a list once an image view is gone, and kind 2 fills a MediaView with an ImageView and
 * its image. Any other kind sets a call-to-action label and click handler for a NoAdsModel. The
 * four Object fields change meaning with kind, so each instance must be built with the constructor
 * and argument order its kind expects, or accept() throws ClassCastException.
 */
package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.hk.draberex.ads.provider.nativead.NativeMediaType;
import com.hk.draberex.ads.provider.nativead.NativeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.adconfig.NativeAdConfig;
import app.ads.actions.NotifyAction;
import app.data.NoAdsModel;
import app.res2.StringRes;
import app.tasks.DispatchRunnable;

public final class NativeAdBindConsumer implements Consumer {
    /**
     * Per kind: the NativeAd (0), the list of collected views (1), the image URL (2), or the
     * NoAdsModel (3 and the default kind).
     */
    public final Object data;
    /**
     * Per kind: the NativeAdViewHolder (0, 1, 3), the placeholder resource Integer (2), or the
     * String passed on to bindClickListener (default kind).
     */
    public final Object options;
    /**
     * Per kind: the NativeAdConfig (0, 2, 3), the NativeMediaType (1), or the Activity for the
     * click handler (default kind).
     */
    public final Object mediaType;
    // Selects which binding accept() applies.
    public final int kind;
    /**
     * The NativeType for kind 1, otherwise the NativeAdHelper.
     */
    public final Object owner;

    /**
     * Sets up kind 1, with the holder in options and the target list in data.
     */
    public NativeAdBindConsumer(NativeType nativeType, NativeAdViewHolder nativeAdViewHolder, ArrayList arrayList, NativeMediaType nativeMediaType) {
        this.kind = 1;
        this.owner = nativeType;
        this.options = nativeAdViewHolder;
        this.data = arrayList;
        this.mediaType = nativeMediaType;
    }

    /**
     * General form: obj goes to data, obj2 to mediaType and obj3 to options, which matches the
     * casts used by kinds 0, 3 and the default kind.
     */
    public NativeAdBindConsumer(NativeAdHelper nativeAdHelper, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = nativeAdHelper;
        this.data = obj;
        this.mediaType = obj2;
        this.options = obj3;
    }

    /**
     * Sets up kind 2 with the config, an image URL and a placeholder resource id; the URL and the
     * id may each be null.
     */
    public NativeAdBindConsumer(NativeAdHelper nativeAdHelper, NativeAdConfig nativeAdConfig, String str, Integer num) {
        this.kind = 2;
        this.owner = nativeAdHelper;
        this.mediaType = nativeAdConfig;
        this.data = str;
        this.options = num;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                NativeAdHelper nativeAdHelper = (NativeAdHelper) this.owner;
                NativeAd nativeAd = (NativeAd) this.data;
                Double starRating = nativeAd.getStarRating();
                NativeAdConfig nativeAdConfig = (NativeAdConfig) this.mediaType;
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) this.options;
                // A missing rating hides the view as GONE (8) for auto-layout types, so the layout
                // closes the gap, and as INVISIBLE (4) otherwise, so the space is kept. The star
                // mark is hidden by the same rule through NativeAdStyleConsumer kind 5, and any
                // old text is cleared.
                if (starRating == null) {
                    view.setVisibility(NativeAdHelper.isAutoLayoutType(nativeAdConfig.nativeType) ? 8 : 4);
                    nativeAdViewHolder.getStarMark().ifPresent(new NativeAdStyleConsumer(nativeAdConfig, 5));
                    if (view instanceof TextView) {
                        ((TextView) view).setText("");
                        return;
                    }
                    return;
                }
                // Visibility is reset to VISIBLE (0) because a view that was hidden for an earlier
                // ad must show again.
                view.setVisibility(0);
                nativeAdViewHolder.getStarMark().ifPresent(new NotifyAction(9));
                if (view instanceof RatingBar) {
                    RatingBar ratingBar = (RatingBar) view;
                    Drawable progressDrawable = ratingBar.getProgressDrawable();
                    // For the bar, a colour resource wins over a raw colour; with neither, the
                    // drawable keeps its own look. SRC_ATOP paints the colour only over the
                    // drawable's existing pixels.
                    Integer num = nativeAdConfig.ratingColorRes;
                    if (num != null) {
                        progressDrawable.setColorFilter(nativeAdHelper.resolveColor(num.intValue()), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        Integer num2 = nativeAdConfig.ratingColor;
                        if (num2 != null) {
                            progressDrawable.setColorFilter(num2.intValue(), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    ratingBar.setRating(nativeAd.getStarRating().floatValue());
                    return;
                }
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The text shows the float form of the rating, so a rating of 4 appears as
                    // "4.0".
                    textView.setText(String.valueOf(nativeAd.getStarRating().floatValue()));
                    // The text colour is the rating colour resource if set, else the general
                    // textColor; if both are null the view's colour is left unchanged.
                    Integer num3 = nativeAdConfig.ratingTextColorRes;
                    Integer textColor;
                    if (num3 != null) {
                        textColor = nativeAdHelper.resolveColor(num3.intValue());
                    } else {
                        textColor = nativeAdConfig.textColor;
                    }
                    if (textColor != null) {
                        textView.setTextColor(textColor.intValue());
                    }
                    return;
                }
                // A view that is neither a RatingBar nor a TextView is made visible but gets no
                // value.
                return;
            case 1:
                // Only an ImageView that is GONE (8) makes this kind act.
                if (((ImageView) obj).getVisibility() == 8) {
                    int ordinal = ((NativeType) this.owner).ordinal();
                    NativeAdViewHolder nativeAdViewHolder2 = (NativeAdViewHolder) this.options;
                    List list = (List) this.data;
                    // This switch uses raw ordinals, so it depends on NativeType's declaration
                    // order. Ordinals 1 and 9 hand the ad mark to a ViewCollector over the list, 3
                    // hands over the headline, and 6 hands over the ad mark only for LANDSCAPE or
                    // ALL media; every other ordinal adds nothing.
                    switch (ordinal) {
                        case 1:
                        case 9:
                            Optional adMark = nativeAdViewHolder2.getAdMark();
                            adMark.ifPresent(new ViewCollector(list, 0));
                            return;
                        case 3:
                            Optional headline = nativeAdViewHolder2.getHeadline();
                            headline.ifPresent(new ViewCollector(list, 0));
                            return;
                        case 6:
                            NativeMediaType nativeMediaType = (NativeMediaType) this.mediaType;
                            NativeMediaType nativeMediaType2 = NativeMediaType.LANDSCAPE;
                            if (nativeMediaType == nativeMediaType2 || nativeMediaType == NativeMediaType.ALL) {
                                Optional adMark2 = nativeAdViewHolder2.getAdMark();
                                adMark2.ifPresent(new ViewCollector(list, 0));
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 2:
                MediaView mediaView = (MediaView) obj;
                NativeAdHelper nativeAdHelper2 = (NativeAdHelper) this.owner;
                // Uses the helper's app context and falls back to the MediaView's own context when
                // it is null.
                ImageView imageView = new ImageView(nativeAdHelper2.appContext != null ? nativeAdHelper2.appContext : mediaView.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Old children are removed first, so repeated binds leave exactly one ImageView
                // inside the MediaView.
                mediaView.removeAllViews();
                mediaView.addView(imageView);
                NativeAdConfig nativeAdConfig2 = (NativeAdConfig) this.mediaType;
                // The margin applies only when it is enabled and positive. Whenever either side is
                // smaller, both sides are set to it, so a wider side can narrow: margins 8 and 16
                // with mediaMargin 12 become 12 and 12, while 16 and 16 stay.
                if (nativeAdConfig2.mediaMarginEnabled) {
                    int i = nativeAdConfig2.mediaMargin;
                    if (i > 0) {
                        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            if (i > marginLayoutParams.leftMargin || i > marginLayoutParams.rightMargin) {
                                marginLayoutParams.leftMargin = i;
                                marginLayoutParams.rightMargin = i;
                            }
                        }
                    }
                }
                String str = (String) this.data;
                Integer num4 = (Integer) this.options;
                // Without a URL or an app context, only the placeholder resource is shown, if
                // there is one. Otherwise each call starts a new thread that runs DispatchRunnable
                // with the URL, the view and the placeholder.
                if (str == null || nativeAdHelper2.appContext == null) {
                    if (num4 != null) {
                        imageView.setImageResource(num4.intValue());
                        return;
                    }
                    return;
                } else {
                    new Thread(new DispatchRunnable(nativeAdHelper2, str, imageView, num4, 10)).start();
                    return;
                }
            case 3:
                View view2 = (View) obj;
                NativeAdHelper nativeAdHelper3 = (NativeAdHelper) this.owner;
                NoAdsModel noAdsModel = (NoAdsModel) this.data;
                Float starRating2 = noAdsModel.getStarRating();
                NativeAdConfig nativeAdConfig3 = (NativeAdConfig) this.mediaType;
                NativeAdViewHolder nativeAdViewHolder3 = (NativeAdViewHolder) this.options;
                // Same hiding rule as kind 0 but for the model's Float rating; kind 7 of
                // NativeAdStyleConsumer hides the star mark just like kind 5.
                if (starRating2 == null) {
                    view2.setVisibility(NativeAdHelper.isAutoLayoutType(nativeAdConfig3.nativeType) ? 8 : 4);
                    nativeAdViewHolder3.getStarMark().ifPresent(new NativeAdStyleConsumer(nativeAdConfig3, 7));
                    if (view2 instanceof TextView) {
                        ((TextView) view2).setText("");
                        return;
                    }
                    return;
                }
                view2.setVisibility(0);
                nativeAdViewHolder3.getStarMark().ifPresent(new NotifyAction(11));
                if (view2 instanceof RatingBar) {
                    RatingBar ratingBar2 = (RatingBar) view2;
                    Drawable progressDrawable2 = ratingBar2.getProgressDrawable();
                    Integer num5 = nativeAdConfig3.ratingColorRes;
                    if (num5 != null) {
                        // Unlike kind 0, the colour resource is resolved directly from appContext,
                        // so appContext must be non-null on this path.
                        progressDrawable2.setColorFilter(nativeAdHelper3.appContext.getColor(num5.intValue()), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        Integer num6 = nativeAdConfig3.ratingColor;
                        if (num6 != null) {
                            progressDrawable2.setColorFilter(num6.intValue(), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    // The Float is unboxed here; it was checked non-null above.
                    ratingBar2.setRating(noAdsModel.getStarRating());
                    return;
                }
                if (view2 instanceof TextView) {
                    ((TextView) view2).setText(String.valueOf(noAdsModel.getStarRating()));
                    return;
                }
                return;
            default:
                TextView textView2 = (TextView) obj;
                NativeAdHelper nativeAdHelper4 = (NativeAdHelper) this.owner;
                NoAdsModel noAdsModel2 = (NoAdsModel) this.data;
                // Label order: with an app package, "open" if that package resolves on the device
                // and "install" if not; otherwise the model's own call-to-action text; otherwise
                // the "open" string resource.
                if (noAdsModel2.getAppPackage() != null) {
                    String appPackage = noAdsModel2.getAppPackage();
                    Context context = nativeAdHelper4.appContext;
                    boolean z = true;
                    try {
                        // NameNotFoundException here means the package is not installed or not
                        // visible to this app; either way the label becomes "install".
                        context.getPackageManager().getPackageInfo(appPackage, 128);
                    } catch (PackageManager.NameNotFoundException unused) {
                        z = false;
                    }
                    textView2.setText(nativeAdHelper4.appContext.getString(z ? StringRes.open : StringRes.install));
                } else if (noAdsModel2.getCallToAction() != null) {
                    textView2.setText(noAdsModel2.getCallToAction());
                } else {
                    textView2.setText(StringRes.open);
                }
                Context containerContext = nativeAdHelper4.containerLayout.getContext();
                // The Activity comes from mediaType and the String from options, along with the
                // fixed tag "native" and the container's context.
                NativeAdHelper.bindClickListener((Activity) this.mediaType, textView2, noAdsModel2, (String) this.options, "native", containerContext);
                return;
        }
    }
}
