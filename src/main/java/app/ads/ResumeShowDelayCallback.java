package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.tasks.AdCallbackTarget;
import app.crypto2.CryptoBridge;

/**
 * Shows the resume ad once loading finishes, unless it was already started
 */
public final class ResumeShowDelayCallback implements AdCallbackTarget {

	public final ResumeAdsManager manager;
	public final AtomicBoolean started;
	public final Handler handler;
	public final CryptoBridge activityRef;
	public final CryptoBridge dialogRef;

	public ResumeShowDelayCallback(ResumeAdsManager manager, AtomicBoolean started, Handler handler, CryptoBridge activityRef, CryptoBridge dialogRef) {
		this.manager = manager;
		this.started = started;
		this.handler = handler;
		this.activityRef = activityRef;
		this.dialogRef = dialogRef;
	}

	@Override
	public void onReady() {
		ResumeAdsManager m = this.manager;
		AtomicBoolean started = this.started;
		// started is shared with the timed runnable posted next to this callback. This callback
		// shows only while started is false, then marks it so later calls do nothing.
		if (!started.get()) {
			m.trackSplashResume("start_show", true);
			started.set(true);
			// Removes every pending message on this handler, including the timed runnable, so the
			// delayed path does not also run.
			this.handler.removeCallbacksAndMessages(null);
			CryptoBridge activityRef = this.activityRef;
			Activity activity = (Activity) activityRef.payload;
			CryptoBridge dialogRef = this.dialogRef;
			// With shouldLoadAds false, a missing ad is not reloaded here. The payloads are
			// cleared afterwards to release the activity and dialog.
			m.showAd(activity, false, (Dialog) dialogRef.payload);
			dialogRef.payload = null;
			activityRef.payload = null;
		}
	}
}
