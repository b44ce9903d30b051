package app.ads.manager;

import android.app.Activity;

/**
 * App-open ad shown when the app comes back to the foreground.
 */
public interface ResumeAdsContract {
    boolean isAdShowing();

    void onActivityPaused();

    void onActivityStopped();

    void onAppForeground();

    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void setLoadingDialogLayout(int layout);

    void skipNextResume();
}
