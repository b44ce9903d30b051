/*
 * Contract for a loaded full-screen ad: callers can read its unit id, type and response info,
 * check isLoaded, attach show and paid-event callbacks, and then call show.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.startup.FullScreenCallback;

public interface AdHandle {
    default long getTimeout() {
        return 0L;
    }

    String getAdUnitId();

    String getAdType();

    ResponseInfo getResponseInfo();

    boolean isLoaded();

    void setFullScreenContentCallback(FullScreenCallback fullScreenCallback);

    void setOnPaidEventListener(OnPaidEventListener onPaidEventListener);

    void show(Activity activity);
}
