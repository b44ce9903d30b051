/*
 * Runs one of three view actions when posted, chosen by action. 0 hides the keyboard through
 * ContextKt.hideKeyboard, and 1 clears the view's focus.
 */
package com.android.messenger.color.core.utility.extensions;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewActionRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0:
                ContextKt.hideKeyboard(view.getContext(), view);
                return;
            case 1:
                view.clearFocus();
                return;
            // Any value other than 0 or 1 lands here.
            default:
                // "input_method" is the input-method service key. The result is cast to
                // InputMethodManager, and showSoftInput is called with flags 0.
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
        }
    }
}
