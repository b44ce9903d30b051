package valnobex;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.adconfig.NativeAdConfig;
import app.ads.tasks.AdCallbackTarget;

/**
 * The inline ad controller used where none was set up: it has no ad, so nothing is shown and a
 * load completes at once.
 */
public class DefaultInlineAdController implements InlineAdController {

    @Override
    public void setPlacement(String placement) {
    }

    @Override
    public void loadAd(AdCallbackTarget callBack) {
        callBack.onComplete();
    }

    @Override
    public boolean showInlineAd(ComponentActivity componentActivity, ViewGroup viewGroup, NativeAdConfig nativeAdConfig) {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean showTimedAd(long delayMs, Activity context, ViewGroup root, NativeAdConfig config) {
        return false;
    }

    @Override
    public void scheduleAd(long delayMs) {
    }
}
