// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() { return null; }
    public String getResponseId() { return null; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
    public java.util.List<AdapterResponseInfo> getAdapterResponses() { return new java.util.ArrayList<>(); }

    @Override
    public String toString() { return "{ \"Response ID\": \"null\", \"Mediation Adapter Class Name\": \"null\" }"; }
}
