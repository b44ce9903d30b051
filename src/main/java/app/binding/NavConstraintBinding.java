package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Navigation list binding: a ConstraintLayout root with one RecyclerView.
 */
public final class NavConstraintBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;

   public NavConstraintBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
      this.root = constraintLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
