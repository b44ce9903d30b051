// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError adError) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdSwipeGestureClicked() {}
}
