/*
 * Binds an outer FrameLayout as root and a second FrameLayout as content; swapping the arguments
 * would make getRoot return the inner frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutDualBinding implements ViewBinding {
   public final FrameLayout content;
   public final FrameLayout root;

   public FrameLayoutDualBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
      this.root = frameLayout;
      this.content = frameLayout2;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
