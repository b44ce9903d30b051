/*
 * Callback that receives a dialog's outcome as two int values and a Bundle.
 */
package com.android.messenger.color.core.ui.base.dialog.listener;

import android.os.Bundle;

public interface OnActionInDialogListener {
    void onDialogResult(int i, int i2, Bundle data);
}
