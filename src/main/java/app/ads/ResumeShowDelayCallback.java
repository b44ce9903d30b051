/*
 * Load listener for the splash-mode resume path; it races a delayed show task over a shared
 * AtomicBoolean. On completion, if the flag is still false it is set and all pending messages on
 * the shared handler are removed. The manager's showAd then receives the stored activity and
 * dialog, with loading turned off. Both refs are then nulled so this listener holds neither the
 * activity nor the dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.tasks.AdCallbackTarget;
import kotlin.jvm.internal.Ref;

/**
 * Shows the resume ad once loading finishes, unless it was already started
 */
public final class ResumeShowDelayCallback implements AdCallbackTarget {

	public final ResumeAdsManager manager;
	public final AtomicBoolean started;
	public final Handler handler;
	public final Ref.ObjectRef activityRef;
	public final Ref.ObjectRef dialogRef;

	public ResumeShowDelayCallback(ResumeAdsManager manager, AtomicBoolean started, Handler handler, Ref.ObjectRef activityRef, Ref.ObjectRef dialogRef) {
		this.manager = manager;
		this.started = started;
		this.handler = handler;
		this.activityRef = activityRef;
		this.dialogRef = dialogRef;
	}

	@Override
	public void onComplete() {
		ResumeAdsManager m = this.manager;
		AtomicBoolean started = this.started;
		// If the delayed task has already set started, this completion does nothing, so the two
		// paths do not both show.
		if (!started.get()) {
			m.trackSplashResume("start_show", true);
			started.set(true);
			this.handler.removeCallbacksAndMessages(null);
			Ref.ObjectRef activityRef = this.activityRef;
			Activity activity = (Activity) activityRef.element;
			Ref.ObjectRef dialogRef = this.dialogRef;
			m.showAd(activity, false, (Dialog) dialogRef.element);
			dialogRef.element = null;
			activityRef.element = null;
		}
	}
}
