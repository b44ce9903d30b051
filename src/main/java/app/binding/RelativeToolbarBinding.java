/*
 * Gathers a RelativeLayout root with a frame container, a LinearLayout panel, a RecyclerView, a
 * nested RowBinding, a toolbar and a title text, so a screen can reach each through one object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.conversation.binding.RowBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;

public final class RelativeToolbarBinding implements ViewBinding {
   public final LinearLayout contentPanel;
   public final FrameLayout frameContainer;
   public final RowBinding emptyState;
   public final RecyclerView recyclerView;
   public final RelativeLayout root;
   public final MyToolbar toolbar;
   public final MyTextView titleText;

   /**
    * Arguments are assigned in order to root, frameContainer, contentPanel, recyclerView,
    * emptyState, toolbar and titleText. The RowBinding is kept whole, so its inner views are
    * reached through it.
    */
   public RelativeToolbarBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView, RowBinding rowBinding, MyToolbar myToolbar, MyTextView myTextView) {
      this.root = relativeLayout;
      this.frameContainer = frameLayout;
      this.contentPanel = linearLayout;
      this.recyclerView = recyclerView;
      this.emptyState = rowBinding;
      this.toolbar = myToolbar;
      this.titleText = myTextView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
