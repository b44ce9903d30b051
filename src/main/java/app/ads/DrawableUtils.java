package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Loading dialogs shown over an activity while a full-screen ad opens.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * Ties the dialog to the activity: when the activity is destroyed first, the dialog is
     * dismissed so the window does not leak.
     */
    public static void applyDialogStyle(Activity activity, final Dialog dialog) {
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    dismissDialog(dialog);
                }
            });
        }
    }

    /**
     * Dismisses a showing dialog; null or an already closed dialog is ignored and errors (e.g. the
     * window already gone) are logged.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.w("DrawableUtils", "dismissDialog: ", e);
            }
        }
    }
}
