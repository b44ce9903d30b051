/*
 * An AdListener with no overrides, so every ad callback does nothing.
 */
package ads;

import com.google.android.gms.ads.AdListener;

public final class DefaultAdListener extends AdListener {
}
