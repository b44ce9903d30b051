package app.startup;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback of an interstitial, app-open or rewarded ad that forwards each
 * event to the given handler: dismissed, failed to show (gets the AdError), shown, clicked. A null
 * handler ignores its event.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Runnable onDismissed;
    public final Observer onFailedToShow;
    public final Runnable onShowed;
    public final Runnable onClicked;

    public FullScreenCallback(Runnable onDismissed, Observer onFailedToShow, Runnable onShowed, Runnable onClicked) {
        this.onDismissed = onDismissed;
        this.onFailedToShow = onFailedToShow;
        this.onShowed = onShowed;
        this.onClicked = onClicked;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (onDismissed != null) onDismissed.run();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (onFailedToShow != null) onFailedToShow.onChanged(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (onShowed != null) onShowed.run();
    }

    @Override
    public void onAdClicked() {
        if (onClicked != null) onClicked.run();
    }
}
