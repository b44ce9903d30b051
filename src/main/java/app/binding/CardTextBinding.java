/*
 * Pairs a CardView root with a TextView inside it and keeps a variant number; getRoot hands back
 * the card whatever the variant is.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
   public final int variant;
   public final CardView cardView;
   /**
    * Exposed directly so callers can fill the text; getRoot does not reach it.
    */
   public final TextView textView;

   public CardTextBinding(CardView cardView, TextView textView, int i) {
      this.variant = i;
      this.cardView = cardView;
      this.textView = textView;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return this.cardView;
         default:
            return this.cardView;
      }
   }
}
