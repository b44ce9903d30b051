/*
 * Groups a ConstraintLayout root, a ProgressBar and two nested bindings, a MultiTypeBinding and a
 * RowBinding, so a screen can reach each part through one object.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.conversation.binding.RowBinding;

public final class ConstraintProgressBinding implements ViewBinding {
   public final RowBinding emptyState;
   public final MultiTypeBinding header;
   public final ConstraintLayout root;
   public final ProgressBar progress;

   /**
    * Argument order differs from field order: the MultiTypeBinding goes to header and the
    * RowBinding goes to emptyState.
    */
   public ConstraintProgressBinding(ConstraintLayout constraintLayout, MultiTypeBinding multiTypeBinding, RowBinding rowBinding, ProgressBar progressBar) {
      this.root = constraintLayout;
      this.header = multiTypeBinding;
      this.emptyState = rowBinding;
      this.progress = progressBar;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
