/*
 * Key that also transforms a Resource toward an output width and height.
 */
package app.images;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
