// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.ads.mediation.admob;

/** The AdMob network adapter; requests name it as the owner of their extras bundle. */
public final class AdMobAdapter {
    public AdMobAdapter() {
    }
}
