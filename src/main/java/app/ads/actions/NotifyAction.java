package app.ads.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import java.util.function.Consumer;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.AdRequestParams;

/**
 * Consumer handed to Optional.ifPresent by the ad managers; kind selects what it does with the
 * value: 1 reports a failed banner (onResult(false)), 2 a shown banner (onResult(true)), 4 runs a
 * Runnable, 9 and 11 show a view (a rated ad's star mark), 14 completes an AdCallbackTarget, 15
 * dismisses a dialog.
 */
public final class NotifyAction implements Consumer<Object> {
    public final int kind;

    public NotifyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                ((AdRequestParams) value).onResult(false);
                return;
            case 2:
                ((AdRequestParams) value).onResult(true);
                return;
            case 4:
                ((Runnable) value).run();
                return;
            case 9:
            case 11:
                ((View) value).setVisibility(View.VISIBLE);
                return;
            case 14:
                ((AdCallbackTarget) value).onComplete();
                return;
            case 15: {
                Dialog dialog = (Dialog) value;
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Log.w("NotifyAction", "dismiss: ", e);
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("NotifyAction kind " + kind);
        }
    }
}
