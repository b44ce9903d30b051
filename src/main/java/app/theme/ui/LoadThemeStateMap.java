/*
 * Builds, when the class loads, an array indexed by LoadThemActiveState ordinal that maps LOADING
 * to 1 and SUCCESS to 2, so that a switch can dispatch on these numbers.
 */
package app.theme.ui;

import com.android.messenger.color.features.explore.LoadThemActiveState;

/** Switch table from LoadThemActiveState ordinals to case numbers. */
public abstract class LoadThemeStateMap {

    public static final int[] $SwitchMap$com$android$messenger$color$features$explore$LoadThemActiveState;

    static {
        // Unmapped ordinals stay 0, and each NoSuchFieldError catch leaves an entry unset if that
        // constant is absent at runtime, so the table still builds.
        int[] map = new int[LoadThemActiveState.values().length];
        try {
            map[LoadThemActiveState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LoadThemActiveState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$android$messenger$color$features$explore$LoadThemActiveState = map;
    }
}
