/*
 * Consumer that applies one NativeAdConfig style to the view it receives, chosen by kind. Kinds 0,
 * 2 and 3 set the primary typeface, kind 4 the secondary one, and kind 1 the background colour.
 * Kind 5 and any other kind hide an ImageView, and kind 6 applies the media margin. Callers pick
 * the kind that fits the view they pass, as the star-mark and blur-background calls do.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.function.Consumer;

import app.adconfig.NativeAdConfig;

public final class NativeAdStyleConsumer implements Consumer {
    // Selects which styling accept() applies.
    public final int kind;
    public final NativeAdConfig options;

    public NativeAdStyleConsumer(NativeAdConfig nativeAdConfig, int i) {
        this.kind = i;
        this.options = nativeAdConfig;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((TextView) obj).setTypeface(this.options.typeface);
                return;
            case 1:
                View view = (View) obj;
                if (view instanceof CardView) {
                    ((CardView) view).setCardBackgroundColor(this.options.backgroundColor.intValue());
                    return;
                } else {
                    // This path unboxes the Integer too, so a null colour throws here as well.
                    view.setBackgroundColor(this.options.backgroundColor);
                    return;
                }
            case 2:
                ((TextView) obj).setTypeface(this.options.typeface);
                return;
            case 3:
                ((TextView) obj).setTypeface(this.options.typeface);
                return;
            case 4:
                ((TextView) obj).setTypeface(this.options.secondaryTypeface);
                return;
            case 5:
                ((ImageView) obj).setVisibility(NativeAdHelper.isAutoLayoutType(this.options.nativeType) ? 8 : 4);
                return;
            case 6:
                ViewGroup.LayoutParams layoutParams = ((ImageView) obj).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // mediaMargin is used here without checking mediaMarginEnabled or its sign;
                    // the media path in NativeAdViewBinder checks both before it uses this kind.
                    // Both sides are set whenever either is smaller: left 0, right 20 and margin
                    // 10 give 10 and 10.
                    int i = this.options.mediaMargin;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (i > marginLayoutParams.leftMargin || i > marginLayoutParams.rightMargin) {
                        marginLayoutParams.leftMargin = i;
                        marginLayoutParams.rightMargin = i;
                        return;
                    }
                    return;
                }
                return;
            default:
                ((ImageView) obj).setVisibility(NativeAdHelper.isAutoLayoutType(this.options.nativeType) ? 8 : 4);
                return;
        }
    }
}
