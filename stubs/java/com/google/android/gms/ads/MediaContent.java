// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();
    float getDuration();
    float getCurrentTime();
    boolean hasVideoContent();
    Drawable getMainImage();
    void setMainImage(Drawable drawable);
}
