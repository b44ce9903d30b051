/*
 * A Consumer whose kind, fixed at construction, selects one ad-binding step, using an owner object
 * and a second stored object. It is passed to Optional.ifPresent, so accept runs only for a
 * non-null value. Kinds 0 and 1 load the first URL of a list into an ImageView, with an optional
 * placeholder taken from the banner manager or the native helper's config. Kind 2 binds a
 * NativeAdView through the helper, kind 3 loads a NoAdsModel icon, and kind 4 installs a
 * MultiClickListener. Every other kind shows the app-open ad on the given activity and clears a
 * shared reference.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hk.draberex.ads.provider.nativead.NativeMediaType;

import java.util.List;
import java.util.function.Consumer;

import app.ads.ResumeAdsManager;
import app.adconfig.NativeAdConfig;
import kotlin.jvm.internal.Ref;
import app.data.NoAdsModel;
import app.nativead.NativeAdHelper;
import app.nativead.NativeAdUtils;
import app.nativead.NativeAdViewHolder;
import app.ui.click.MultiClickListener;

public final class NativeAdConsumer implements Consumer {
    /**
     * Values 0 to 4 have their own cases. Any other value takes the app-open default.
     */
    public final int kind;
    /**
     * A BannerAdsManagerImpl for kind 0, a NativeAdHelper for kinds 1 to 4, and a ResumeAdsManager
     * for the default.
     */
    public final Object owner;
    /**
     * Despite the name, this is an ImageView for kinds 0 and 1, a NativeAdConfig for 2, a
     * NoAdsModel for 3, a NativeAdViewHolder for 4, and a Ref.ObjectRef otherwise.
     */
    public final Object view;

    public NativeAdConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.view = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.view;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                List list = (List) obj;
                BannerAdsManagerImpl bannerAdsManagerImpl = (BannerAdsManagerImpl) obj3;
                bannerAdsManagerImpl.getClass();
                // An empty list loads nothing. Only element 0 is used and any further URLs are
                // ignored.
                if (!list.isEmpty()) {
                    ImageView imageView = (ImageView) obj2;
                    RequestBuilder h = Glide.with(imageView).load((String) list.get(0));
                    // The manager's priority field serves as the placeholder drawable resource
                    // here.
                    int i2 = bannerAdsManagerImpl.priority;
                    // The placeholder is set only for a non-zero value.
                    if (i2 != 0) {
                        h = (RequestBuilder) h.placeholder(i2);
                    }
                    h.into(imageView);
                    break;
                }
                break;
            case 1:
                List list2 = (List) obj;
                NativeAdHelper nativeAdHelper = (NativeAdHelper) obj3;
                nativeAdHelper.getClass();
                if (!list2.isEmpty()) {
                    ImageView imageView2 = (ImageView) obj2;
                    RequestBuilder h2 = Glide.with(imageView2).load((String) list2.get(0));
                    // Same as kind 0, but the placeholder comes from the helper's native config.
                    int i3 = nativeAdHelper.nativeConfig.placeholderResId;
                    if (i3 != 0) {
                        h2 = (RequestBuilder) h2.placeholder(i3);
                    }
                    h2.into(imageView2);
                    break;
                }
                break;
            case 2:
                NativeAdView nativeAdView = (NativeAdView) obj;
                NativeAdHelper nativeAdHelper2 = (NativeAdHelper) obj3;
                nativeAdHelper2.getClass();
                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(nativeAdView);
                NativeAd nativeAd = nativeAdHelper2.nativeAd;
                // Without a loaded native ad the media type falls back to ALL. Otherwise it is
                // read from the ad.
                NativeMediaType mediaType = nativeAd != null ? NativeAdUtils.getMediaType(nativeAd) : NativeMediaType.ALL;
                nativeAdHelper2.bindAdViews(nativeAdViewHolder, (NativeAdConfig) obj2, mediaType);
                break;
            case 3:
                ImageView imageView3 = (ImageView) obj;
                NativeAdHelper nativeAdHelper3 = (NativeAdHelper) obj3;
                nativeAdHelper3.getClass();
                NoAdsModel noAdsModel = (NoAdsModel) obj2;
                // Loading needs both an icon and an application context. Glide is started from
                // that context rather than from the view.
                if (noAdsModel.getIcon() != null && nativeAdHelper3.appContext != null) {
                    try {
                        // A non-zero errorResId is set as the error drawable before loading.
                        if (nativeAdHelper3.nativeConfig.errorResId != 0) {
                            ((RequestBuilder) Glide.with(nativeAdHelper3.appContext).load(noAdsModel.getIcon()).error(nativeAdHelper3.nativeConfig.errorResId)).into(imageView3);
                            break;
                        } else {
                            Glide.with(nativeAdHelper3.appContext).load(noAdsModel.getIcon()).into(imageView3);
                            break;
                        }
                    } catch (Exception e) {
                        // Glide failures are logged and swallowed, so binding of the other views
                        // carries on.
                        Log.d("NativeHelper", "populateProAdView: ", e);
                        break;
                    }
                }
                break;
            case 4:
                View view = (View) obj;
                NativeAdHelper nativeAdHelper4 = (NativeAdHelper) obj3;
                nativeAdHelper4.getClass();
                // The click listener receives the helper, the stored holder, the clicked view
                // itself and the argument 2.
                view.setOnClickListener(new MultiClickListener(nativeAdHelper4, (NativeAdViewHolder) obj2, view, 2));
                break;
            default:
                // The app-open ad is shown before the shared Ref's element is set to null, so
                // holders of that Ref see it cleared only after show is called.
                Activity activity = (Activity) obj;
                ((ResumeAdsManager) obj3).appOpenAd.show(activity);
                ((Ref.ObjectRef) obj2).element = null;
                break;
        }
    }
}
