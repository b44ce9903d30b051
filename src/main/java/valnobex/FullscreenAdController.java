/*
 * Contract for full-screen ads: preload, load with an optional reload, show with two flags, and
 * report the time of the last load, on top of the host, load, preload and display interfaces.
 */
package valnobex;

import android.app.Activity;

import app.ads.tasks.AdDisplayable;
import app.ads.tasks.AdHost;
import app.ads.tasks.AdLoadable;
import app.ads.tasks.AdPreloadable;
import app.ads.tasks.AdRequestParams;

public interface FullscreenAdController extends AdHost, AdLoadable, AdPreloadable, AdDisplayable {
    void preloadAd(Activity activity);
    void showFullscreen(Activity activity, AdRequestParams requestParams, boolean paramEnabled, boolean paramBoolean);
    void loadFullscreen(Activity activity, AdRequestParams params, boolean shouldReload);

    long getLastLoadTime();
}
