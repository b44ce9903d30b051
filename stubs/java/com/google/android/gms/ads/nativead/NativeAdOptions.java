// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
    }

    public int getAdChoicesPlacement() { return adChoicesPlacement; }
    public int getMediaAspectRatio() { return mediaAspectRatio; }
    public VideoOptions getVideoOptions() { return videoOptions; }

    public static final class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
        private VideoOptions videoOptions;

        public Builder setAdChoicesPlacement(int placement) { this.adChoicesPlacement = placement; return this; }
        public Builder setMediaAspectRatio(int ratio) { this.mediaAspectRatio = ratio; return this; }
        public Builder setVideoOptions(VideoOptions options) { this.videoOptions = options; return this; }
        /**
         * These three setters ignore their argument and keep nothing in the built options, unlike
         * the real SDK, where each request is stored and carried into the native ad request.
         */
        public Builder setRequestMultipleImages(boolean multiple) { return this; }
        public Builder setReturnUrlsForImageAssets(boolean returnUrls) { return this; }
        public Builder setRequestCustomMuteThisAd(boolean request) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
