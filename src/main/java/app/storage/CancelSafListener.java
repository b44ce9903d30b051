/*
 * Treats cancelling the dialog as a refusal. The pending static callback funAfterSAFPermission
 * receives false and is then cleared, so a later result cannot invoke it a second time.
 */
package app.storage;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity;

public final class CancelSafListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        Function1 callback = BaseSimpleActivity.funAfterSAFPermission;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        BaseSimpleActivity.funAfterSAFPermission = null;
    }
}
