/*
 * Maps the ordinals of three download states to the numbers 1, 2 and 3 in a static array built
 * once when the class loads.
 */
package app.theme3;

import com.android.messenger.color.features.started.started_theme.DownloadThemeState;

public abstract class DownloadThemeStateMap {

    public static final int[] $SwitchMap$com$android$messenger$color$features$started$started_theme$DownloadThemeState;

    static {
        // The array is sized by the enum's current value count. Ordinals not assigned below stay
        // 0, which matches none of the numbers 1 to 3.
        int[] states = new int[DownloadThemeState.values().length];
        // Each assignment sits in its own try, so a constant missing at run time is skipped
        // instead of failing class initialization.
        try {
            states[DownloadThemeState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[DownloadThemeState.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[DownloadThemeState.DOWNLOAD_FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$features$started$started_theme$DownloadThemeState = states;
    }

}
