/*
 * Wraps a ConstraintLayout as a view binding root. The variant passed to the constructor picks a
 * switch case, but cases 0 and 1 and the default all return the same layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
   public final int variant;
   public final ConstraintLayout root;

   public ConstraintBinding(ConstraintLayout constraintLayout, int i) {
      this.variant = i;
      this.root = constraintLayout;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return this.root;
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }
}
