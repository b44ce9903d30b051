/*
 * Runnable that prepares the native-ad view for one position from a NoAdsModel. It reads a JSON
 * string from RemoteConfig, parses it with Gson and falls back to the config's default model, then
 * takes or derives a layout id and creates the view. It posts the binding work to the helper's
 * mainHandler, wrapped in DispatchRunnable2 with the position. If building the view throws, a
 * callback carrying the model is posted instead; if no model is found at all, nothing is posted.
 */
package app.nativead;

import ads.RemoteConfig;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hk.draberex.ads.provider.nativead.NativeMediaType;

import app.adconfig.NativeAdConfig;
import app.callbacks.CallbackRunnable;
import app.conversation.listeners.DispatchRunnable2;
import app.conversation.listeners.DispatchRunnable3;
import app.data.NoAdsModel;

public final class NativeAdApplier implements Runnable {
    public final int position;
    public final NativeAdHelper owner;

    public NativeAdApplier(NativeAdHelper nativeAdHelper, int i) {
        this.owner = nativeAdHelper;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.position;
        NativeAdHelper nativeAdHelper = this.owner;
        Handler handler = nativeAdHelper.mainHandler;
        NoAdsModel noAdsModel;
        try {
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the key
            // "no_ads_model".
            String key = TextUtils.isEmpty(nativeAdHelper.nativeConfig.noAdsModelKey) ? "no_ads_model" : nativeAdHelper.nativeConfig.noAdsModelKey;
            // Any exception from reading or parsing is logged and leaves the model null, which
            // sends control to the fallback below.
            noAdsModel = (NoAdsModel) new com.google.gson.Gson().fromJson(RemoteConfig.getInstance().getString(key), new NativeAdHolder());
        } catch (Exception e) {
            Log.w("NativeHelper", "applyNative: ", e);
            noAdsModel = null;
        }
        // Fall back to the model bundled with the config when the remote one is missing or invalid.
        if (noAdsModel == null) {
            noAdsModel = nativeAdHelper.nativeConfig.defaultNoAdsModel;
        }
        if (noAdsModel != null) {
            try {
                NativeAdConfig nativeAdConfig = nativeAdHelper.nativeConfig;
                int i2 = nativeAdConfig.layoutResId;
                // A layout id of 0 or below means none is configured, so one is chosen from the type, media
                // presence and variant.
                if (i2 <= 0) {
                    // For example, a model with media content asks for the LANDSCAPE layout of the
                    // configured type and variant, and one without asks for NONE.
                    i2 = NativeAdHelper.getLayoutResId(nativeAdConfig.nativeType, noAdsModel.getMediaContent() != null ? NativeMediaType.LANDSCAPE : NativeMediaType.NONE, nativeAdHelper.nativeConfig.layoutVariant);
                }
                // Only a model whose getType() is 2 gets an inflated layout, built with the
                // container's context or the app context as configured; any other type gets a bare
                // ImageView. A null parent with false leaves the view unattached.
                View inflate = noAdsModel.getType() == 2 ? LayoutInflater.from(nativeAdHelper.nativeConfig.useContainerContext ? nativeAdHelper.containerLayout.getContext() : nativeAdHelper.appContext).inflate(i2, null, false) : new ImageView(nativeAdHelper.appContext);
                DispatchRunnable3 dispatchRunnable3 = new DispatchRunnable3(nativeAdHelper, noAdsModel, inflate, 17);
                // Posting moves the view work onto the handler's thread, so nothing here touches
                // the view hierarchy directly.
                handler.post(new DispatchRunnable2(nativeAdHelper, i, dispatchRunnable3, 6));
            } catch (Exception e2) {
                Log.w("NativeHelper", "applyNative: ", e2);
                // Even on failure the model travels on to the handler, together with the same
                // position.
                CallbackRunnable callbackRunnable = new CallbackRunnable(6, nativeAdHelper, noAdsModel);
                handler.post(new DispatchRunnable2(nativeAdHelper, i, callbackRunnable, 6));
            }
        }
    }
}
