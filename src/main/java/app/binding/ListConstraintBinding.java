package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout that holds a single RecyclerView. The layout is the root.
 */
public final class ListConstraintBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;

   public ListConstraintBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
      this.root = constraintLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
