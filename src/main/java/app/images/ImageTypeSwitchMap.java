/*
 * Builds a lookup table from Glide ImageType ordinals to small ints: WEBP maps to 1, WEBP_A to 2
 * and ANIMATED_WEBP to 3, and every other type stays 0.
 */
package app.images;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType;

    static {
        int[] switchMap = new int[ImageHeaderParser.ImageType.values().length];
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = switchMap;
        // Each entry is set in its own try, so a constant missing from the runtime ImageType enum
        // raises NoSuchFieldError for that entry only; that entry stays 0 and the rest still load.
        try {
            switchMap[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
