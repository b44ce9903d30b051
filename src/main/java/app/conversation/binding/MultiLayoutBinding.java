/*
 * Wraps views from many layouts in one class with three view slots, a content slot, and a
 * layoutType code that getRoot uses to cast root back to the container class of that layout.
 * Several constructors fix the code themselves, each pairing it with the root type they accept,
 * while others take it from the caller. The four bind methods each look up required child ids in
 * order and keep the current id so the first missing view is named in a NullPointerException. Each
 * then builds the binding with the code that matches the root it cast.
 */
package app.conversation.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox;
import com.android.messenger.color.core.ui.views.custom.MyEditText;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.res4.ResourceIds;

import app.binding.RadioGroupDialogBinding;

import androidx.viewbinding.ViewBinding;

// View binding shared by several layouts; layoutType tells which layout it was bound from.
public final class MultiLayoutBinding implements ViewBinding {
  public final ViewGroup root;
  public final int layoutType;
  public final View primaryView;
  /**
   * Typed Object because it holds either a child view or, in the layoutType 1 constructor, a
   * nested RadioGroupDialogBinding; callers must cast it according to layoutType.
   */
  public final Object content;
  public final View secondaryView;
  public final View tertiaryView;

  public MultiLayoutBinding(ViewGroup root, View primaryView, View content, View secondaryView,
      View tertiaryView, int layoutType) {
    this.root = root;
    this.layoutType = layoutType;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  public MultiLayoutBinding(ViewGroup root, View primaryView, ImageView secondaryView,
      ImageView tertiaryView, TextView content, int layoutType) {
    this.root = root;
    this.layoutType = layoutType;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * This overload and the one above differ from the all-View constructor in where the third
   * argument goes: there it becomes content, here it becomes secondaryView. An argument list that
   * fits several overloads resolves to the most specific one, so changing a parameter type can
   * move views between fields.
   */
  public MultiLayoutBinding(ViewGroup root, View primaryView, ImageView secondaryView,
      MyTextView content, MyTextView tertiaryView, int layoutType) {
    this.root = root;
    this.layoutType = layoutType;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Fixes code 8, which getRoot casts to RelativeLayout; bindOverflowMenu reaches this overload.
   */
  public MultiLayoutBinding(RelativeLayout root, RelativeLayout primaryView, MyTextView content,
      View tertiaryView, ImageView secondaryView) {
    this.root = root;
    this.layoutType = 8;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Fixes code 10, which getRoot casts to ConstraintLayout, the same as the root type this
   * constructor requires.
   */
  public MultiLayoutBinding(ConstraintLayout root, ImageView secondaryView, ImageView tertiaryView,
      ImageView primaryView, MyTextView content) {
    this.root = root;
    this.layoutType = 10;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Code 12 pairs with the FrameLayout cast in getRoot.
   */
  public MultiLayoutBinding(FrameLayout root, ImageView secondaryView, FrameLayout primaryView,
      ImageView tertiaryView, MyTextView content) {
    this.root = root;
    this.layoutType = 12;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Code 9 maps to ConstraintLayout in getRoot, matching the root type required here.
   */
  public MultiLayoutBinding(ConstraintLayout root, MyTextView primaryView, MyTextView secondText,
      AppCompatImageView image, ImageView icon, MyTextView content, MyTextView secondaryView,
      View tertiaryView) {
    this.root = root;
    this.layoutType = 9;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Code 1 is the case where content holds a binding object rather than a view.
   */
  public MultiLayoutBinding(ConstraintLayout root, RadioGroupDialogBinding content,
      FrameLayout secondaryView, TextView primaryView, ViewPager2 tertiaryView) {
    this.root = root;
    this.layoutType = 1;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Code 2 is the only code whose root getRoot casts to ScrollView.
   */
  public MultiLayoutBinding(ScrollView root, MyEditText primaryView, MyAppCompatCheckbox content,
      MyAppCompatCheckbox tertiaryView, ImageView secondaryView, LinearLayout layout) {
    this.root = root;
    this.layoutType = 2;
    this.primaryView = primaryView;
    this.content = content;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  public View getRoot() {
    // Codes 8 and 11 both yield RelativeLayout, and any code outside 0 to 12 falls to
    // LinearLayout; a root of another class throws ClassCastException here.
    switch (layoutType) {
      case 0: return (ConstraintLayout) root;
      case 1: return (ConstraintLayout) root;
      case 2: return (ScrollView) root;
      case 3: return (ConstraintLayout) root;
      case 4: return (MaterialCardView) root;
      case 5: return (ConstraintLayout) root;
      case 6: return (MaterialCardView) root;
      case 7: return (ConstraintLayout) root;
      case 8: return (RelativeLayout) root;
      case 9: return (ConstraintLayout) root;
      case 10: return (ConstraintLayout) root;
      case 11: return (RelativeLayout) root;
      case 12: return (FrameLayout) root;
      default: return (LinearLayout) root;
    }
  }

  public static MultiLayoutBinding bindDocumentAttachment(View root) {
    int id = ResourceIds.document_attachment_holder;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      LinearLayout holder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (holder == null) break missingView;
      id = ResourceIds.file_size;
      AppCompatTextView fileSize = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (fileSize == null) break missingView;
      id = ResourceIds.filename;
      AppCompatTextView fileName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (fileName == null) break missingView;
      id = ResourceIds.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) break missingView;
      // fileSize is not an ImageView, so only the all-View constructor fits: holder, fileSize,
      // fileName and icon fill primaryView, content, secondaryView and tertiaryView, and code 4
      // matches the MaterialCardView cast.
      return new MultiLayoutBinding((MaterialCardView) root, holder, fileSize, fileName,
          icon, 4);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static MultiLayoutBinding bindContactItem(View root) {
    int id = ResourceIds.drag_handle_icon;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(root, id);
      if (dragHandle == null) break missingView;
      // The root cast comes after the drag handle lookup, so a missing handle is reported before a
      // wrong root type.
      ConstraintLayout layout = (ConstraintLayout) root;
      id = ResourceIds.item_contact_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) break missingView;
      id = ResourceIds.item_contact_name;
      MyTextView name = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (name == null) break missingView;
      id = ResourceIds.item_contact_number;
      MyTextView number = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (number == null) break missingView;
      // The root also fills primaryView, and code 7 makes getRoot cast it back to
      // ConstraintLayout.
      return new MultiLayoutBinding(layout, layout, image, name,
          number, 7);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static MultiLayoutBinding bindOverflowMenu(View root) {
    // Unlike the other bind methods, this one casts root before any lookup, so a root that is not
    // a RelativeLayout throws ClassCastException even when children are missing.
    RelativeLayout layout = (RelativeLayout) root;
    int id = ResourceIds.manage_blocked_keyword_title;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      MyTextView title = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) break missingView;
      id = ResourceIds.overflow_menu_anchor;
      // The anchor is kept as a plain View, so no cast can fail for it.
      View anchor = ViewBindings.findChildViewById(root, id);
      if (anchor == null) break missingView;
      id = ResourceIds.overflow_menu_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) break missingView;
      // Five arguments with a RelativeLayout root select the code-8 constructor, which puts title
      // in content, anchor in tertiaryView and icon in secondaryView.
      return new MultiLayoutBinding(layout, layout, title, anchor,
          icon);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static MultiLayoutBinding bindSearchResult(View root) {
    int id = ResourceIds.search_result_date;
    // Leaving this block means the view with the current id is missing.
    missingView: {
      MyTextView date = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (date == null) break missingView;
      // The date lookup runs before this cast, so a missing date is reported before a wrong root
      // type.
      RelativeLayout layout = (RelativeLayout) root;
      id = ResourceIds.search_result_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) break missingView;
      id = ResourceIds.search_result_snippet;
      MyTextView snippet = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (snippet == null) break missingView;
      id = ResourceIds.search_result_title;
      MyTextView title = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) break missingView;
      // Code 11, which no fixed-code constructor sets, reaches the second RelativeLayout case in
      // getRoot.
      return new MultiLayoutBinding(layout, date, image, snippet,
          title, 11);
    }
    // For example, if only search_result_snippet is absent, id holds that value at the break and
    // the message names the snippet view.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
