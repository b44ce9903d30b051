package com.android.messenger.color.core.utility.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

/**
 * A nine-patch image read from a raw .9.png: the picture without its one-pixel marker border, and the
 * serialized chunk that the border described.
 */
public class ImageLoadingResult {
    public final Bitmap bitmap;
    public final byte[] chunk;
    public final Rect padding;

    public ImageLoadingResult(Bitmap bitmap, byte[] chunk, Rect padding) {
        this.bitmap = bitmap;
        this.chunk = chunk;
        this.padding = padding;
    }

    public NinePatchDrawable getNinePatchDrawable(Resources resources, String srcName) {
        return new NinePatchDrawable(resources, bitmap, chunk, padding, srcName);
    }
}
