/*
 * Builds and checks ColorStateLists for touch feedback from a fill color. createStateList looks up
 * the fill color for several states, doubles each result's alpha through resolveStateColor, and
 * orders the entries so the most specific state wins. sanitizeColor turns null into a transparent
 * list and, on older platforms, warns about a transparent default.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class StateColors {

    public static final String TAG = StateColors.class.getSimpleName();

    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * True only if the set has state_enabled and at least one of focused, pressed or hovered:
     * {enabled, pressed} gives true, {pressed} alone or an empty set gives false.
     */
    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean stateEnabled = false;
        boolean stateActive = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                stateEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                stateActive = true;
            }
        }
        return stateEnabled && stateActive;
    }

    /**
     * A ColorStateList picks its first matching entry, so selected comes before focused, and the
     * empty StateSet.NOTHING goes last as the catch-all. The selected entry takes its color from
     * the selected-and-pressed lookup, the fallback from the pressed lookup. A null fillColor
     * makes every entry transparent.
     */
    public static ColorStateList createStateList(ColorStateList fillColor) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        int i = 0;
        states[i] = stateSelected;
        colors[i] = resolveStateColor(fillColor, stateSelectedPressed);
        i++;
        states[i] = stateFocused;
        colors[i] = resolveStateColor(fillColor, stateFocused);
        i++;
        states[i] = StateSet.NOTHING;
        colors[i] = resolveStateColor(fillColor, statePressed);
        return new ColorStateList(states, colors);
    }

    public static int resolveStateColor(ColorStateList defaultColor, int[] stateSet) {
        int color = defaultColor != null ? defaultColor.getColorForState(stateSet, defaultColor.getDefaultColor()) : Color.TRANSPARENT;
        // Doubles the alpha and caps it at 255: alpha 64 becomes 128, alpha 144 becomes 255, and a
        // transparent color stays transparent.
        int alpha = Math.min(Color.alpha(color) * 2, 0xFF);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Non-null input always comes back unchanged, at most with a logged warning on API 27 and
     * below.
     */
    public static ColorStateList sanitizeColor(ColorStateList colorStateList) {
        // On API 27 and below a transparent default color is used to finish ripple animations, so warn about it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && colorStateList != null) {
            boolean hasTransparentDefault = Color.alpha(colorStateList.getDefaultColor()) == 0;
            // Non-zero alpha for the enabled-and-pressed state is what makes the transparent
            // default worth warning about.
            boolean hasStateEnabledPressedColor = Color.alpha(colorStateList.getColorForState(stateEnabledPressed, Color.TRANSPARENT)) != 0;
            if (hasTransparentDefault && hasStateEnabledPressedColor) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
        } else if (colorStateList == null) {
            // Reached for null on any API level, so callers always get a non-null list.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        return colorStateList;
    }
}
