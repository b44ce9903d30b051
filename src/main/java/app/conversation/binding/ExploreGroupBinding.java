/*
 * Binds the child views of several layouts into one holder with three generic view slots and a
 * layoutType code that records which layout produced it. Each static bind or inflate method looks
 * up its required child ids in a fixed order and stops at the first one that is absent. It keeps
 * the id it is trying in a variable so that the thrown NullPointerException can name that view.
 * When all ids are found, the method picks a constructor and a layoutType. getRoot later uses that
 * code to cast root back to the container class of that layout, so the code chosen at bind time
 * must agree with the real root class.
 */
package app.conversation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.base_simple.security.FingerprintTab;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.res3.IdRes;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

import androidx.viewbinding.ViewBinding;

// View binding shared by several layouts; layoutType tells which layout it was bound from.
public final class ExploreGroupBinding implements ViewBinding {
  public final ViewGroup root;
  /**
   * Selects the cast in getRoot: codes 0 to 8 each map to a container class, and any other value,
   * such as the 9 set by bindFingerprintTab, falls to the FingerprintTab case.
   */
  public final int layoutType;
  public final View primaryView;
  public final View secondaryView;
  public final View tertiaryView;

  public ExploreGroupBinding(ViewGroup root, View primaryView, View secondaryView,
      View tertiaryView, int layoutType) {
    this.root = root;
    this.layoutType = layoutType;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Parameters arrive in a different order from the fields: the second argument becomes
   * tertiaryView and the fourth becomes secondaryView, so callers must follow this signature, not
   * the field order.
   */
  public ExploreGroupBinding(ViewGroup root, ImageView tertiaryView, View primaryView,
      MyTextView secondaryView, int layoutType) {
    this.root = root;
    this.layoutType = layoutType;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Fixes layoutType at 7, which getRoot casts to MaterialCardView, the same type this constructor
   * requires for root.
   */
  public ExploreGroupBinding(MaterialCardView root, MaterialCardView primaryView,
      ImageView tertiaryView, ImageView secondaryView) {
    this.root = root;
    this.layoutType = 7;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  public View getRoot() {
    // Each cast throws ClassCastException if root is not the class listed for its code; for
    // example, a binding built with code 0 around a LinearLayout fails here, not at construction.
    switch (layoutType) {
      case 0: return (ConstraintLayout) root;
      case 1: return (CardView) root;
      case 2: return (LinearLayout) root;
      case 3: return (ConstraintLayout) root;
      case 4: return (ConstraintLayout) root;
      case 5: return (ConstraintLayout) root;
      case 6: return (CardView) root;
      case 7: return (MaterialCardView) root;
      case 8: return (FrameLayout) root;
      default: return (FingerprintTab) root;
    }
  }

  public static ExploreGroupBinding bindAnimatedCard(View root) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was absent.
    int id = IdRes.anim_view;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animView == null) break missingView;
      id = IdRes.apply_text;
      TextView applyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (applyText == null) break missingView;
      id = IdRes.background_img;
      ImageView background = (ImageView) ViewBindings.findChildViewById(root, id);
      if (background == null) break missingView;
      // These arguments resolve to the all-View constructor, giving primaryView the animation,
      // secondaryView the text and tertiaryView the background; code 0 makes getRoot cast to
      // ConstraintLayout, matching this cast.
      return new ExploreGroupBinding((ConstraintLayout) root, animView,
          applyText, background, 0);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ExploreGroupBinding bindFingerprintTab(View root) {
    int id = ResourceIds.fingerprint_image;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) break missingView;
      id = ResourceIds.fingerprint_label;
      MyTextView label = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (label == null) break missingView;
      // The cast to FingerprintTab runs only after the image and label are found, so a missing
      // image is reported before a wrong root type.
      FingerprintTab tab = (FingerprintTab) root;
      id = ResourceIds.fingerprint_lock_title;
      MyTextView lockTitle = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (lockTitle == null) break missingView;
      id = ResourceIds.fingerprint_settings;
      MyTextView settings = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (settings == null) break missingView;
      // tab fills both root and a view slot; code 9 lies outside 0 to 8, so getRoot reaches its
      // default FingerprintTab cast.
      return new ExploreGroupBinding(tab, label, tab,
          settings, 9);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ExploreGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inner inflate never attaches, so the view is added here only on request; a null parent
    // with attachToParent true fails at addView.
    ExploreGroupBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static ExploreGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // while leaving attachment to the caller.
    View root = inflater.inflate(LayoutRes.item_group_theme_explore_layout, parent, false);
    int id = ResourceIds.group_theme;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      RecyclerView groupTheme = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (groupTheme == null) break missingView;
      id = ResourceIds.tv_see_all;
      MyTextView seeAll = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (seeAll == null) break missingView;
      id = ResourceIds.tv_star;
      MyTextView star = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (star == null) break missingView;
      id = ResourceIds.tv_title;
      MyTextView title = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) break missingView;
      // groupTheme, seeAll and title fill the primary, secondary and tertiary slots, and code 4
      // makes getRoot cast to ConstraintLayout, as here.
      return new ExploreGroupBinding((ConstraintLayout) root, groupTheme, seeAll, title,
          4);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
