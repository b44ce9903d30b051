/*
 * Builds two lookup tables at class load. Each is indexed by an enum constant's ordinal and holds
 * a case number from 1 upward: NativeMediaType ALL, NONE, PORTRAIT and LANDSCAPE map to 1 to 4,
 * and the ten NativeType constants from LARGE to FULL_SCREEN map to 1 to 10. A switch can jump on
 * table[value.ordinal()], so its cases follow constant names rather than declaration order. Any
 * constant without an entry keeps 0, which matches no case.
 */
package app.nativead;

import com.hk.draberex.ads.provider.nativead.NativeMediaType;
import com.hk.draberex.ads.provider.nativead.NativeType;

// Ordinal-to-case tables for switches over NativeMediaType and NativeType.
public abstract class NativeSwitchMaps {
    public static final int[] $SwitchMap$com$hk$base$ads$provider$nativead$NativeMediaType;
    public static final int[] $SwitchMap$com$hk$base$ads$provider$nativead$NativeType;

    static {
        // The length comes from values(), so every ordinal has a slot even for constants that are
        // not assigned below.
        int[] iArr = new int[NativeMediaType.values().length];
        // Each assignment has its own try, so a constant missing at run time loses only its entry
        // instead of failing class initialization.
        try {
            iArr[NativeMediaType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NativeMediaType.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[NativeMediaType.PORTRAIT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[NativeMediaType.LANDSCAPE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$hk$base$ads$provider$nativead$NativeMediaType = iArr;
        // The NativeType table follows the same pattern; for example, LARGE_NEW always maps to 7,
        // whatever its ordinal.
        int[] iArr2 = new int[NativeType.values().length];
        try {
            iArr2[NativeType.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[NativeType.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[NativeType.MEDIUM_NO_MEDIA.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[NativeType.SMALL.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[NativeType.MEDIUM_FULL_CLICK.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[NativeType.SMALL_FULL_CLICK.ordinal()] = 6;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[NativeType.LARGE_NEW.ordinal()] = 7;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[NativeType.LARGE_AUTO_LAYOUT.ordinal()] = 8;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[NativeType.CLASSIC_AUTO_LAYOUT.ordinal()] = 9;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[NativeType.FULL_SCREEN.ordinal()] = 10;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$com$hk$base$ads$provider$nativead$NativeType = iArr2;
    }
}
