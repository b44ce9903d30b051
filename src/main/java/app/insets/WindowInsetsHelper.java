/*
 * Groups direct calls to window inset, inset animation, system bar and process exit APIs that
 * Android added in API 30. Keeping these calls in static helpers lets callers reach them without
 * each call site touching the newer platform types.
 */
package app.insets;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper {
    public static void applySystemBarsAppearance(WindowInsetsController windowInsetsController, int appearanceMask) {
        // The caller's value is the appearance to apply, and the fixed mask 24 limits which
        // appearance bits this call may change.
        windowInsetsController.setSystemBarsAppearance(appearanceMask, 24);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noop() { }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and limit 0 request every recorded exit reason for the
        // caller's own package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
