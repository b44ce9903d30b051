// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), which isn't served here.
// Only the members the project calls; with no ad network, every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
