/*
 * Pairs a ConstraintLayout root with a RecyclerView child. The constructor takes the root first,
 * and getRoot returns that root rather than the list.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerListBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;

   public ConstraintRecyclerListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
      this.root = constraintLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
