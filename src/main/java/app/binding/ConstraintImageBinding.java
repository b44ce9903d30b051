/*
 * Binds a ConstraintLayout root together with one ImageView child and tags the pair with a variant
 * number.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
   public final ImageView image;
   public final int variant;
   public final ConstraintLayout root;

   public ConstraintImageBinding(ConstraintLayout constraintLayout, ImageView imageView,int i) {
      this.variant = i;
      this.root = constraintLayout;
      this.image = imageView;
   }

   @Override
   public final View getRoot() {
      // Variants 0 through 4 and every other value resolve to the same root, so the variant never
      // changes what getRoot returns.
      switch (variant) {
         case 0:
            return this.root;
         case 1:
            return this.root;
         case 2:
            return this.root;
         case 3:
            return this.root;
         case 4:
            return this.root;
         default:
            return this.root;
      }
   }
}
