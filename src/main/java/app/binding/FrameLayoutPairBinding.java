/*
 * Keeps a root FrameLayout and a nested content FrameLayout. getRoot returns the first constructor
 * argument, so callers must pass the outer frame first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutPairBinding implements ViewBinding {
   public final FrameLayout content;
   public final FrameLayout root;

   public FrameLayoutPairBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
      this.root = frameLayout;
      this.content = frameLayout2;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
