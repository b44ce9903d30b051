/*
 * Applies the stored color to a view. Kinds 0 to 3 all cast the argument to TextView and set its
 * text color. Any other kind tints an ImageView.
 */
package app.nativead;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Consumer;

public final class ColorApplier implements Consumer {
    public final Integer color;


    public final int kind;

    public ColorApplier(int kind, Integer color) {
        this.kind = kind;
        this.color = color;
    }

   @Override public void accept(Object o) {
      switch (this.kind) {
         case 0:
            ((TextView) o).setTextColor(this.color);
            return;
         case 1:
            ((TextView) o).setTextColor(this.color);
            return;
         case 2:
            ((TextView) o).setTextColor(this.color);
            return;
         case 3:
            ((TextView) o).setTextColor(this.color);
            return;
         // A single-color ColorStateList tints the image in every state. A null color fails on
         // unboxing, and a view of the wrong type fails on the cast.
         default:
            ((ImageView) o).setImageTintList(ColorStateList.valueOf(color));
      }
   }
}
