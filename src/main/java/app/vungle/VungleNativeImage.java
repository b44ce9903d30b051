/*
 * Native ad image that has no drawable and a fixed scale of 1.0, and offers only its URI, which
 * stays null until the field is set.
 */
package app.vungle;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class VungleNativeImage extends NativeAd.Image {
    public Uri uri;

    @Override
    public final Drawable getDrawable() {
        return null;
    }

    @Override
    public final double getScale() {
        return 1.0;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
