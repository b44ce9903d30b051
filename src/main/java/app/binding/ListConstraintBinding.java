/*
 * Inflates a layout and binds its RecyclerView, failing fast when the view with the expected ID is
 * absent. inflate never attaches during inflation. It adds the view itself when asked and then
 * hands off to bind, which checks for the child and casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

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

   /** Inflates fragment_theme_explore_list.xml: the layout root holding the theme grid (rv_theme). */
   public static ListConstraintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, inflate returns the inflated root itself, which bind needs;
      // passing true would return the parent instead.
      View root = inflater.inflate(LayoutRes.fragment_theme_explore_list, parent, false);
      if (attachToParent) {
         // Adding the view here keeps the returned root as the inflated view in both cases; parent
         // must be non-null when attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   public static ListConstraintBinding bind(View rootView) {
      int id = ResourceIds.rv_theme;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // A missing RecyclerView throws NullPointerException naming the resource, so a mismatch
      // between layout and binding shows up at bind time rather than on later use.
      if (recyclerView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListConstraintBinding((ConstraintLayout) rootView, recyclerView);
   }
}
