/*
 * Runnable that defers one of four actions. The action is picked by an int mode fixed at
 * construction and uses a target object and a boolean captured with it. Modes 0 to 2 pass the
 * target and flag to static methods of other classes. Every other mode treats the target as a View
 * and requests the soft keyboard for it, trying a window insets controller first when the flag is
 * set.
 */
package com.adjust.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.applovin.impl.q1_2;
import com.applovin.impl.sg;

import h0.h_2;

import java.util.WeakHashMap;

import x0.h2_2;
import x0.t0_2;
import x0.y0_2;

public final class a_2 implements Runnable {
    /**
     * Selects the action in run(); any value other than 0, 1 and 2 takes the keyboard path.
     */
    public final int b;
    public final Object d;
    public final boolean c;

    public a_2(int mode, Object target, boolean flag) {
        this.b = mode;
        this.d = target;
        this.c = flag;
    }

    /**
     * Mode 3 with a false flag, so run() skips the insets controller and calls showSoftInput
     * directly on the EditText.
     */
    public a_2(EditText target) {
        this.b = 3;
        this.d = target;
        this.c = false;
    }

    @Override
    public final void run() {
        Object target = this.d;
        boolean flag = this.c;
        switch (this.b) {
            case 0:
                ActivityHandler.a((ActivityHandler) target, flag);
                return;
            case 1:
                q1_2.a_2.d((q1_2.a_2) target, flag);
                return;
            case 2:
                sg.n((sg) target, flag);
                return;
            default:
                // Show the soft keyboard for the view, through the insets controller when asked to
                View view = (View) target;
                if (flag) {
                    h2_2 insetsController = null;
                    WeakHashMap tags = y0_2.a;
                    // Below API 30 the controller is built from the hosting Activity's window. If
                    // the unwrap loop reaches a context that is not a ContextWrapper, or the
                    // Activity has no window, the controller stays null.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Unwrap the context until the hosting activity is found
                        Context context = view.getContext();
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (!(context instanceof Activity)) {
                                    context = ((ContextWrapper) context).getBaseContext();
                                } else {
                                    Window window = ((Activity) context).getWindow();
                                    if (window != null) {
                                        insetsController = new h2_2(window, view);
                                    }
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    } else {
                        insetsController = t0_2.c(view);
                    }
                    if (insetsController != null) {
                        insetsController.a.Q();
                        return;
                    }
                }
                // Reached when the flag is false or no controller was found; the 1 passed is
                // InputMethodManager.SHOW_IMPLICIT.
                h_2.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
