/*
 * Holds a ConstraintLayout root and the RecyclerView inside it. getRoot returns the layout, and
 * callers reach the list through the recyclerView field.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerGridBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final RecyclerView recyclerView;

   public ConstraintRecyclerGridBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
      this.root = constraintLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
