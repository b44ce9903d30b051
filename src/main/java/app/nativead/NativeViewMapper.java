/*
 * Turns an icon container into an Optional pair of card and app icon. Kind 0 takes a CardView,
 * looks up the holder's app icon, and maps it with a kind-1 mapper holding that card. The result
 * is empty when there is no icon.
 */
package app.nativead;

import android.util.Pair;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import java.util.function.Function;

public final class NativeViewMapper implements Function {
    public final int kind;
   public final Object source;

    public NativeViewMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }


   @Override public Object apply(Object o) {
      switch (this.kind) {
         case 0:
             CardView view = (CardView) o;
             // For kind 0 the source must be a NativeAdViewHolder; for other kinds it must be the
             // CardView.
             return ((NativeAdViewHolder) this.source)
                   .getAppIcon()
                   .map(new NativeViewMapper(view, 1));
          default:
             return new Pair<>((CardView) this.source, (ImageView) o);
      }
   }
}
