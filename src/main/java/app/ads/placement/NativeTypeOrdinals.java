/*
 * Builds a lookup table, indexed by NativeType ordinal, that gives eleven listed native ad types
 * the case numbers 1 to 11 and leaves every other slot at 0. Each entry is written separately, so
 * a constant absent from the runtime enum cannot stop the table from being built.
 */
package app.ads.placement;

import com.hk.draberex.ads.provider.nativead.NativeType;

public abstract class NativeTypeOrdinals {
    /**
     * Read as table[type.ordinal()]; 0 means the type matches none of the listed cases.
     */
    public static final int[] $SwitchMap$com$hk$base$ads$provider$nativead$NativeType;

    static {
        // Sized from the enum's constant count at runtime, so any ordinal is a valid index.
        int[] iArr = new int[NativeType.values().length];
        // NoSuchFieldError is caught per constant, so a missing constant only leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[NativeType.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.SMALL_FULL_CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.MEDIUM_NO_MEDIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.MEDIUM_FULL_CLICK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.COLLAPSIBLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.LARGE_NEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.LARGE_AUTO_LAYOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.LARGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.CLASSIC_AUTO_LAYOUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NativeType.FULL_SCREEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all slots are filled.
        $SwitchMap$com$hk$base$ads$provider$nativead$NativeType = iArr;
    }
}
