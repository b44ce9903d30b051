/*
 * Holds the views of a language row layout with a LinearLayout root: a Lottie animation, an apply
 * label, and a nested RowBinding built from the item_language child. bindLanguageItem checks the
 * three ids in order and stops at the first missing one, naming it in a NullPointerException. The
 * getters return the stored references.
 */
package app.conversation.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;

import androidx.viewbinding.ViewBinding;

public final class LanguageItemBinding implements ViewBinding {
  public final LinearLayout root;
  public final LottieAnimationView animView;
  public final TextView applyText;
  public final RowBinding languageItem;

  public LanguageItemBinding(LinearLayout root, LottieAnimationView animView, TextView applyText,
      RowBinding languageItem) {
    this.root = root;
    this.animView = animView;
    this.applyText = applyText;
    this.languageItem = languageItem;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /** The language row of view_apply_language (item_language). */
  public RowBinding getItemLanguage() {
    return languageItem;
  }

  /** The Lottie animation of view_apply_language (anim_view). */
  public LottieAnimationView getDismissAnimation() {
    return animView;
  }

  public static LanguageItemBinding bindLanguageItem(View root) {
    int id = IdRes.anim_view;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animView == null) break missingView;
      id = IdRes.apply_text;
      TextView applyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (applyText == null) break missingView;
      id = IdRes.item_language;
      View itemView = ViewBindings.findChildViewById(root, id);
      if (itemView == null) break missingView;
      // The child view is handed to RowBinding.bindLanguageItem, so any checks of its own run only
      // after all three outer ids were found.
      RowBinding languageItem = RowBinding.bindLanguageItem(itemView);
      // The LinearLayout cast runs last, so a root of another class throws ClassCastException only
      // after every child was found.
      return new LanguageItemBinding((LinearLayout) root, animView, applyText, languageItem);
    }
    // For example, if only item_language is absent, id holds that value at the break and the
    // message names it.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
