/*
 * Binds a LinearLayout root with an AppCompatImageView icon; getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

public final class LinearImageBinding implements ViewBinding {
   /**
    * Exposed so callers can set the image without searching the view hierarchy.
    */
   public final AppCompatImageView icon;
   public final LinearLayout root;

   public LinearImageBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, MyTextView myTextView) {
      this.root = linearLayout;
      this.icon = appCompatImageView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
