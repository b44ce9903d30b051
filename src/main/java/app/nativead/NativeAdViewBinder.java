package app.nativead;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.hk.draberex.ads.provider.nativead.NativeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.adconfig.NativeAdConfig;

/**
 * Consumer whose fields change meaning per kind: 0 binds media content into a MediaView, 1 themes
 * a hidden icon, 2 applies media content and margins, any other value loads an image URL.
 */
public final class NativeAdViewBinder implements Consumer {
    public final Object extra;
    public final Object target;
    public final Object options;
    // Selects which binding accept() applies.
    public final int kind;

    /**
     * kind 1: target is the NativeType, options the view holder and extra the theme list.
     */
    public NativeAdViewBinder(NativeType nativeType, NativeAdViewHolder nativeAdViewHolder, ArrayList arrayList) {
        this.kind = 1;
        this.target = nativeType;
        this.options = nativeAdViewHolder;
        this.extra = arrayList;
    }

    /**
     * Argument order here is target, extra, options, which differs from the kind 1 constructor's
     * assignments.
     */
    public NativeAdViewBinder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
        this.options = obj3;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediaView mediaView = (MediaView) obj;
                // A null media content makes this a no-op; otherwise a kind 2 binder applies it.
                Optional.ofNullable(((NativeAd) this.target).getMediaContent())
                        .ifPresent(new NativeAdViewBinder(mediaView, (NativeAdConfig) this.extra, (NativeAdViewHolder) this.options, 2));
                return;
            case 1:
                ImageView imageView = (ImageView) obj;
                // Only a GONE (8) icon in a LARGE_NEW layout themes the icon container.
                if (imageView.getVisibility() == 8) {
                    if (((NativeType) this.target) == NativeType.LARGE_NEW) {
                        Optional iconContainer = ((NativeAdViewHolder) this.options).getIconContainer();
                        List list = (List) this.extra;
                        iconContainer.ifPresent(new ViewCollector(list, 1));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                MediaContent mediaContent = (MediaContent) obj;
                MediaView mediaView2 = (MediaView) this.target;
                mediaView2.setMediaContent(mediaContent);
                NativeAdViewHolder nativeAdViewHolder2 = (NativeAdViewHolder) this.options;
                NativeAdConfig nativeAdConfig2 = (NativeAdConfig) this.extra;
                if (nativeAdConfig2.mediaMarginEnabled) {
                    int i2 = nativeAdConfig2.mediaMargin;
                    // If either side margin is below mediaMargin, both sides are set to it. For
                    // example, mediaMargin 16 with left 8 and right 24 gives 16 and 16.
                    if (i2 > 0) {
                        ViewGroup.LayoutParams layoutParams2 = mediaView2.getLayoutParams();
                        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                            if (i2 > marginLayoutParams2.leftMargin || i2 > marginLayoutParams2.rightMargin) {
                                marginLayoutParams2.leftMargin = i2;
                                marginLayoutParams2.rightMargin = i2;
                            }
                        }
                        // The blur background gets the same margin whenever mediaMargin is
                        // positive, even when the media view has no margin params.
                        nativeAdViewHolder2.getBlurBackground().ifPresent(new NativeAdStyleConsumer(nativeAdConfig2, 6));
                        return;
                    }
                    return;
                }
                return;
            default:
                ImageView imageView2 = (ImageView) obj;
                NativeAdHelper nativeAdHelper = (NativeAdHelper) this.target;
                String str = (String) this.extra;
                Integer num = (Integer) this.options;
                try {
                    // Without a URL or context only the fallback resource is shown, and only if
                    // one was given.
                    if (str == null || nativeAdHelper.appContext == null) {
                        if (num != null) {
                            imageView2.setImageResource(num.intValue());
                            return;
                        }
                        return;
                    }
                    com.bumptech.glide.RequestBuilder h = com.bumptech.glide.Glide.with(nativeAdHelper.appContext).load(str);
                    if (num != null) {
                        h = (com.bumptech.glide.RequestBuilder) h.placeholder(num.intValue());
                    }
                    h.into(imageView2);
                    return;
                } catch (Exception e) {
                    Log.d("NativeHelper", "populateProAdView: ", e);
                    return;
                }
        }
    }
}
