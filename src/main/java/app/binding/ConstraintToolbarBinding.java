/*
 * Collects one ConstraintLayout root with a FrameLayout, a custom toolbar, a RecyclerView and
 * three nested bindings, so a screen can reach every part through one object. getRoot returns only
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.conversation.binding.RowBinding;

import com.android.messenger.color.core.ui.views.custom.MyToolbar;

public final class ConstraintToolbarBinding implements ViewBinding {
   public final RowBinding layoutThemeInfo;
   public final DownloadProgressBinding downloadTheme;
   public final ConstraintLayout root;
   public final RadioGroupDialogBinding layoutThemeRecommend;
   public final FrameLayout adFrameBottom;
   public final RecyclerView themePreview;
   public final MyToolbar previewToolbar;

   /**
    * Each argument is stored in its own field. The three nested bindings are kept as whole binding
    * objects and are not unpacked into their views, so callers go through them to reach inner
    * views.
    */
   public ConstraintToolbarBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, DownloadProgressBinding downloadProgressBinding, RowBinding rowBinding, RadioGroupDialogBinding radioGroupDialogBinding, MyToolbar myToolbar, RecyclerView recyclerView) {
      this.root = constraintLayout;
      this.adFrameBottom = frameLayout;
      this.downloadTheme = downloadProgressBinding;
      this.layoutThemeInfo = rowBinding;
      this.layoutThemeRecommend = radioGroupDialogBinding;
      this.previewToolbar = myToolbar;
      this.themePreview = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
