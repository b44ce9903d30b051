/*
 * Holds two FrameLayouts: the first constructor argument is the root returned by getRoot, and the
 * second is an inner content container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
   public final FrameLayout content;
   public final FrameLayout root;

   public FrameLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
      this.root = frameLayout;
      this.content = frameLayout2;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
