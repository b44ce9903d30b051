/*
 * Consumer that writes one text field of a NativeAd into a TextView, chosen by kind: 0 the
 * headline, 1 the advertiser, 3 the call to action, and any other kind the store. Each optional
 * field makes the view INVISIBLE (4), keeping its space, when the ad lacks it. Otherwise the view
 * is set VISIBLE again, so a reused view shows once the next ad has the value.
 */
package app.nativead;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

public final class NativeAdTextConsumer implements Consumer {
    // Selects which binding accept() applies.
    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdTextConsumer(NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    /**
     * Sets kind 2, which accept() handles in its default branch by binding the store text.
     */
    public NativeAdTextConsumer(NativeAdView nativeAdView, NativeAd nativeAd) {
        this.kind = 2;
        this.nativeAd = nativeAd;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((TextView) obj).setText(this.nativeAd.getHeadline());
                break;
            case 1:
                TextView textView = (TextView) obj;
                NativeAd nativeAd = this.nativeAd;
                if (nativeAd.getAdvertiser() == null) {
                    textView.setVisibility(4);
                } else {
                    textView.setText(nativeAd.getAdvertiser());
                    textView.setVisibility(0);
                }
                break;
            // left out: kind 2 passes the view to an obfuscated Play Billing internal (play_billing.a_2) of a shrunk build; no public API
            /*
            case 2:
                com.google.android.gms.internal.play_billing.a_2.v(obj);
                if (this.nativeAd.getMediaContent() != null) {
                    this.nativeAd.getMediaContent().getMainImage();
                }
                throw null;
            */
            case 3:
                TextView textView2 = (TextView) obj;
                NativeAd nativeAd2 = this.nativeAd;
                if (nativeAd2.getCallToAction() == null) {
                    textView2.setVisibility(4);
                } else {
                    textView2.setVisibility(0);
                    textView2.setText(nativeAd2.getCallToAction());
                }
                break;
            default:
                TextView textView3 = (TextView) obj;
                NativeAd nativeAd3 = this.nativeAd;
                if (nativeAd3.getStore() == null) {
                    textView3.setVisibility(4);
                } else {
                    textView3.setVisibility(0);
                    textView3.setText(nativeAd3.getStore());
                }
                break;
        }
    }
}
