/*
 * Contract for ads placed inside a ViewGroup: shown at once or after a delay in milliseconds,
 * scheduled ahead by a delay, and released, with a boolean result from each show call.
 */
package valnobex;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.ads.tasks.AdDisplayable;
import app.ads.tasks.AdHost;
import app.ads.tasks.AdLoadable;
import app.adconfig.NativeAdConfig;

public interface InlineAdController extends AdHost, AdLoadable, AdDisplayable {

    boolean showInlineAd(ComponentActivity componentActivity, ViewGroup viewGroup, NativeAdConfig nativeAdConfig);

    void release();

    boolean showTimedAd(long delayMs, Activity context, ViewGroup root, NativeAdConfig config);

    void scheduleAd(long delayMs);
}
