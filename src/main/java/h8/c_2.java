/*
 * A shared Glide transformation that hands back the input resource unchanged and adds nothing to
 * the disk cache key digest.
 */
package h8;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

public final class c_2 implements Transformation {
    /**
     * The single shared instance; the class holds no state.
     */
    public static final c_2 b = new c_2();

    @Override
    public Resource transform(Context context, Resource input, int outputWidth, int outputHeight) {
        return input;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
