/*
 * Holds every part of a screen built around a text input and a list: a root FrameLayout, an input
 * field with two icons, a toolbar, a fast scroller over a recycler list, a floating action button,
 * a side menu and several nested bindings. Nothing is looked up here. The caller must have found
 * each view and passes all eighteen to the constructor in a fixed order. getRoot returns only the
 * outer FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyAutoCompleteTextView;
import com.android.messenger.color.core.ui.views.custom.MyFloatingActionButton;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class SearchScreenBinding implements ViewBinding {
   public final ImageView clearIcon;
   public final LinearLayout bottomBar;
   public final CardViewTextBinding filterPanel;
   public final RecyclerViewFastScroller fastScroller;
   public final MyFloatingActionButton fab;
   public final FrameLayout frameContainer;
   public final MyRecyclerView recyclerView;
   public final RelativeLayout header;
   public final SideMenuView sideMenu;
   public final ImageView searchIcon;
   public final MyAutoCompleteTextView searchInput;
   public final ConstraintLayout rootLayout;
   public final MultiTypeBinding topRow;
   public final FrameLayout root;
   public final MultiTypeBinding footer;
   public final FrameLayout overlay;
   public final MultiTypeBinding bottomRow;
   public final MyToolbar toolbar;

   /**
    * The constructor has several same-typed arguments whose order decides the fields. The first
    * ImageView becomes clearIcon and the second becomes searchIcon. The three MultiTypeBindings
    * fill topRow, bottomRow and footer in that order. Of the three FrameLayouts, the first is
    * root, the second is frameContainer and the third is overlay.
    */
   public SearchScreenBinding(FrameLayout frameLayout, FrameLayout frameLayout2, MyAutoCompleteTextView myAutoCompleteTextView, ImageView imageView, ImageView imageView2, CardViewTextBinding cardViewTextBinding, MultiTypeBinding multiTypeBinding, MultiTypeBinding multiTypeBinding2, SideMenuView sideMenuView, MyFloatingActionButton myFloatingActionButton, LinearLayout linearLayout, MultiTypeBinding multiTypeBinding3, RelativeLayout relativeLayout, FrameLayout frameLayout3, ConstraintLayout constraintLayout, RecyclerViewFastScroller recyclerViewFastScroller, MyRecyclerView myRecyclerView, MyToolbar myToolbar) {
      this.root = frameLayout;
      this.frameContainer = frameLayout2;
      this.searchInput = myAutoCompleteTextView;
      this.clearIcon = imageView;
      this.searchIcon = imageView2;
      this.filterPanel = cardViewTextBinding;
      this.topRow = multiTypeBinding;
      this.bottomRow = multiTypeBinding2;
      this.sideMenu = sideMenuView;
      this.fab = myFloatingActionButton;
      this.bottomBar = linearLayout;
      this.footer = multiTypeBinding3;
      this.header = relativeLayout;
      this.overlay = frameLayout3;
      // rootLayout is an inner ConstraintLayout and is distinct from root, which is the view
      // getRoot returns.
      this.rootLayout = constraintLayout;
      this.fastScroller = recyclerViewFastScroller;
      this.recyclerView = myRecyclerView;
      this.toolbar = myToolbar;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
