// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdapterClassName() { return ""; }
    public String getAdSourceName() { return ""; }
    public String getAdSourceId() { return ""; }
    public AdError getAdError() { return null; }
    public long getLatencyMillis() { return 0L; }
}
