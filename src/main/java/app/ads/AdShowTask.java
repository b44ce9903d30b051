/*
 * Runs one step of the splash and resume ad flows for the manager in owner, and reads and changes
 * that manager's fields (ad, appOpenAd, showing, loading) directly. What first, second and third
 * mean depends on kind. Each is cast when used, so a task built with the wrong argument types
 * fails with ClassCastException when it runs. The Ref.ObjectRef holders are shared with the code
 * that built the task and are emptied after use, so the task keeps no activity or dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdManager;
import app.ads.tasks.AdCallbackTarget;
import com.hk.draberex.ads.provider.record.AdsScreenRecorder;
import app.ads.placement.DefaultAdPlacement;
import kotlin.jvm.internal.Ref;

/**
 * Steps of showing the splash (OpenAdsManager2) and resume (ResumeAdsManager) ads, selected by
 * kind: 16 shows the splash ad after its delay, 17 records a resume-ad click, 18 shows the resume
 * ad after its delay, 10 handles the resume ad being closed, 11 the resume ad being shown, 14 the
 * splash-resume timeout, 19 a resume unit that failed to load (tries the next unit).
 */
public final class AdShowTask implements Runnable {
    /**
     * Set at construction; a value with no case is only caught when run throws
     * IllegalArgumentException.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Read only by kind 19: the position, in the unit id list, of the unit that just failed.
     */
    public final int index;

    /**
     * Leaves second and third null and index 0, so it suits only kinds 16, 17 and 18, which read
     * first alone.
     */
    public AdShowTask(int kind, Object owner, Object first) {
        this(kind, owner, first, null, null, 0);
    }

    public AdShowTask(int kind, Object owner, Object first, Object second, Object third, int index) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 16: {
                OpenAdsManager2 m = (OpenAdsManager2) owner;
                Ref.ObjectRef activityRef = (Ref.ObjectRef) first;
                Activity activity = (Activity) activityRef.element;
                // The holder may already be empty, so nothing is shown unless there is both an ad
                // and an activity.
                if (m.ad != null && activity != null) {
                    m.ad.show(activity);
                }
                // Emptied whether or not the ad was shown, so the holder no longer references the
                // activity.
                activityRef.element = null;
                return;
            }
            case 17: {
                ResumeAdsManager m = (ResumeAdsManager) owner;
                m.logAdEvent("ad_click", (String) first, 0, "");
                AdManager.getInstance().getAppOpenManager().onAdClicked();
                return;
            }
            case 18: {
                ResumeAdsManager m = (ResumeAdsManager) owner;
                Ref.ObjectRef activityRef = (Ref.ObjectRef) first;
                Activity activity = (Activity) activityRef.element;
                if (m.appOpenAd != null && activity != null) {
                    m.appOpenAd.show(activity);
                } else {
                    // Nothing went on screen, so the manager is not left marked as showing.
                    m.showing = false;
                }
                activityRef.element = null;
                return;
            }
            case 10: {
                // Closed: the ad is spent, the next one is loaded when allowed.
                ResumeAdsManager m = (ResumeAdsManager) owner;
                // Unboxed here, so first must be a non-null Boolean.
                boolean shouldLoadAds = (Boolean) first;
                Context context = (Context) second;
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) third;
                m.appOpenAd = null;
                m.showing = false;
                Log.d("ResumeAdsManagerImpl", "onAdDismissedFullScreenContent.");
                DrawableUtils.dismissDialog((Dialog) dialogRef.element);
                dialogRef.element = null;
                if (shouldLoadAds) {
                    // Starts again from the first unit id (index 0), with no callback to tell.
                    m.loadAd(context, m.getUnitIds(), 0, null);
                }
                return;
            }
            case 11: {
                ResumeAdsManager m = (ResumeAdsManager) owner;
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) first;
                String adUnitId = (String) second;
                Log.d("ResumeAdsManagerImpl", "onAdShowedFullScreenContent.");
                m.logAdEvent("ad_show", adUnitId, 0, "");
                AdsScreenRecorder.INSTANCE.onFullScreenAdsShown(DefaultAdPlacement.APP_OPEN);
                DrawableUtils.dismissDialog((Dialog) dialogRef.element);
                dialogRef.element = null;
                return;
            }
            case 14: {
                ResumeAdsManager m = (ResumeAdsManager) owner;
                AtomicBoolean finished = (AtomicBoolean) first;
                // Acts only while the shared flag is unset and then sets it, so this timeout does
                // its work at most once and any other holder of the flag sees the step as
                // finished.
                if (!finished.get()) {
                    m.trackSplashResume("timeout", true);
                    finished.set(true);
                    Ref.ObjectRef activityRef = (Ref.ObjectRef) second;
                    Ref.ObjectRef dialogRef = (Ref.ObjectRef) third;
                    Activity activity = (Activity) activityRef.element;
                    if (activity != null) {
                        // With an activity, the dialog is handed on to showAd; without one nothing
                        // can be shown, so the dialog is only dismissed.
                        m.showAd(activity, false, (Dialog) dialogRef.element);
                    } else {
                        DrawableUtils.dismissDialog((Dialog) dialogRef.element);
                    }
                    dialogRef.element = null;
                    activityRef.element = null;
                }
                return;
            }
            case 19: {
                ResumeAdsManager m = (ResumeAdsManager) owner;
                String adUnitId = (String) first;
                Context context = (Context) second;
                // third packs the remaining arguments: the unit id list at 0 and the callback
                // holder at 1.
                Object[] rest = (Object[]) third;
                List<String> ids = (List<String>) rest[0];
                Ref.ObjectRef holder = (Ref.ObjectRef) rest[1];
                m.loading = false;
                Log.d("ResumeAdsManagerImpl", "onAdFailedToLoad: ");
                m.logLoad("ad_load_failed", adUnitId);
                AdCallbackTarget pending = (AdCallbackTarget) holder.element;
                // The callback moves on to the next attempt and leaves this holder. For ids [a, b]
                // failing at index 0, loadAd goes on with index 1, which is unit b.
                holder.element = null;
                m.loadAd(context, ids, index + 1, pending);
                return;
            }
            default:
                throw new IllegalArgumentException("AdShowTask kind " + kind);
        }
    }
}
