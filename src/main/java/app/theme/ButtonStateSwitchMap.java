/*
 * Maps ButtonState ordinals to switch indexes: ADDED gives 1, DEFAULT gives 2, and every other
 * constant stays 0.
 */
package app.theme;

import com.android.messenger.color.features.theme.preview_download.ButtonState;

public abstract class ButtonStateSwitchMap {
    public static final int[] buttonStateOrdinals;

    static {
        int[] ordinals = new int[ButtonState.values().length];
        buttonStateOrdinals = ordinals;
        // If a constant is missing at runtime, the caught error leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            ordinals[ButtonState.ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            buttonStateOrdinals[ButtonState.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
