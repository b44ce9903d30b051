/*
 * Builds, when the class loads, an array indexed by MyThemTab ordinal that maps USED to 1,
 * DOWNLOAD to 2 and CUSTOM to 3, so that a switch can dispatch on these numbers.
 */
package app.theme.ui;

import com.android.messenger.color.features.my_theme.MyThemTab;

/** Switch table from MyThemTab ordinals to case numbers. */
public abstract class MyThemeTabMap {

    public static final int[] $SwitchMap$com$android$messenger$color$features$my_theme$MyThemTab;

    static {
        // Unmapped ordinals stay 0, and each NoSuchFieldError catch skips a constant that is
        // absent at runtime instead of failing class loading.
        int[] map = new int[MyThemTab.values().length];
        try {
            map[MyThemTab.USED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MyThemTab.DOWNLOAD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MyThemTab.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$android$messenger$color$features$my_theme$MyThemTab = map;
    }
}
