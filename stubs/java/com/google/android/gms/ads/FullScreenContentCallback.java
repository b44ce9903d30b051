// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
