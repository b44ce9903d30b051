/*
 * Material transient bottom bar that passes one content layout to the base class twice, as its
 * content and as its content view callback, and keeps the system accessibility manager.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.R;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends com.google.android.material.snackbar.BaseTransientBottomBar {
    /**
     * Snackbar button and text view style attributes, at indexes 0 and 1.
     */
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;

    public AccessibleSnackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE, resolved through the
        // parent view's context.
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }
}
