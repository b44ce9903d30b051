/*
 * A Consumer whose int kind, fixed at construction, selects what accept does with its argument and
 * the one stored target. Kind 3 treats the argument as a TextView, makes it visible and sets the
 * target string as its text. Kind 4 reverses the roles and applies the argument Typeface to the
 * target TextView. Kind 5 wraps the target InterstitialAd in a fresh handle for the argument
 * LoadCallback, and any other kind does the same with an AppOpenAd. BannerAdListener creates kind
 * 0 through the second constructor and passes it to Optional.ifPresent, so accept runs only when
 * the list it receives is non-null.
 */
package ads;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AppOpenAdHandle;
import app.ads.LoadCallback;
import app.ads.InterstitialAdHandle;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class AdActionConsumer implements Consumer {
    /**
     * Picks the branch in accept. 0, 3, 4 and 5 have their own cases, and every other value,
     * including 1, 2 and negatives, takes the app-open default.
     */
    public final int kind;
    /**
     * What the target is depends on kind: a BannerAdsManagerImpl, a String, a TextView, an
     * InterstitialAd or an AppOpenAd.
     */
    public final Object target;

    public AdActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Both fields are read once. The casts below throw ClassCastException when the argument or
        // target is not the type this kind expects.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                List list = (List) obj;
                BannerAdsManagerImpl bannerAdsManagerImpl = (BannerAdsManagerImpl) obj2;
                bannerAdsManagerImpl.getClass();
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    it.next();
                    throw null;
                }
                Iterator it2 = list.iterator();
                if (it2.hasNext()) {
                    it2.next();
                    throw null;
                }
                return;
            /* Kinds 1 and 2 hand an observer or an AdError to types that are not in the first commit,
               and no caller in the app makes these kinds:
            case 1:
                ((q_2) obj).b((StartupObserver) obj2);
                return;
            case 2:
                ((h0_2) obj).a((AdError) this.target);
                return;
            */
            case 3:
                // Kind 3: the argument is the view and the stored target is the text.
                TextView textView = (TextView) obj;
                String str = (String) obj2;
                // 0 is View.VISIBLE, so a hidden label is shown before it receives its text.
                textView.setVisibility(0);
                textView.setText(str);
                return;
            // Kind 4 swaps roles: the target is the view and the argument is the Typeface.
            case 4:
                ((TextView) obj2).setTypeface((Typeface) obj);
                return;
            case 5:
                LoadCallback loadCallback = (LoadCallback) obj;
                InterstitialAd interstitialAd = (InterstitialAd) obj2;
                // A new handle is built on each call. The callback receives the handle, not the
                // raw ad.
                InterstitialAdHandle interstitialAdHandle = new InterstitialAdHandle();
                interstitialAdHandle.interstitialAd = interstitialAd;
                loadCallback.onLoaded(interstitialAdHandle);
                return;
            // Default branch: every kind without its own case lands here and needs a LoadCallback
            // argument and an AppOpenAd target.
            default:
                LoadCallback loadCallback2 = (LoadCallback) obj;
                AppOpenAd appOpenAd = (AppOpenAd) obj2;
                AppOpenAdHandle appOpenAdHandle = new AppOpenAdHandle();
                appOpenAdHandle.appOpenAd = appOpenAd;
                loadCallback2.onLoaded(appOpenAdHandle);
                return;
        }
    }

    /**
     * Always selects kind 0 with the manager as target. Only these two fields are set.
     */
    public AdActionConsumer(BannerAdsManagerImpl bannerAdsManagerImpl, float f, ImageView imageView) {
        this.kind = 0;
        this.target = bannerAdsManagerImpl;
    }
}
