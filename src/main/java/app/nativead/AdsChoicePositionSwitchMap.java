/*
 * Builds a table at class load that maps each AdsChoicePosition ordinal to a switch case number,
 * RIGHT to 1 and LEFT to 2. Any constant without an entry keeps 0.
 */
package app.nativead;

import com.hk.draberex.ads.provider.nativead.AdsChoicePosition;

// Ordinal-to-case table for switches over AdsChoicePosition.
public abstract class AdsChoicePositionSwitchMap {
    public static final int[] $SwitchMap$com$hk$base$ads$provider$nativead$AdsChoicePosition;

    static {
        int[] iArr = new int[AdsChoicePosition.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError, which is swallowed
        // so that only its entry is lost.
        try {
            iArr[AdsChoicePosition.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdsChoicePosition.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$hk$base$ads$provider$nativead$AdsChoicePosition = iArr;
    }
}
