// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.List;

/** Never instantiated here: with no ad network no native ad is ever loaded. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }

    public abstract static class AdChoicesInfo {
        public abstract CharSequence getText();
        public abstract List<Image> getImages();
    }

    public abstract String getHeadline();
    public abstract List<Image> getImages();
    public abstract String getBody();
    public abstract Image getIcon();
    public abstract String getCallToAction();
    public abstract String getAdvertiser();
    public abstract Double getStarRating();
    public abstract String getStore();
    public abstract String getPrice();
    public abstract AdChoicesInfo getAdChoicesInfo();
    public abstract MediaContent getMediaContent();
    public abstract ResponseInfo getResponseInfo();
    public abstract Bundle getExtras();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();
}
