/*
 * Holds a CardView as the root of a view binding; the variant number is stored, but getRoot
 * returns the same card for every value.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
   public final int variant;
   public final CardView cardView;

   public CardBinding(CardView cardView, int i) {
      this.variant = i;
      this.cardView = cardView;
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
