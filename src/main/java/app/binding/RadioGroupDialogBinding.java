/*
 * Serves many dialog layouts with one class. Each constructor stores a root ViewGroup and up to
 * two child views and records a variant number, which getRoot uses to choose the type it casts the
 * root to. Three constructors fix the variant (4, 10 and 16), and inflate uses 8; the two general
 * constructors take the variant from the caller. inflate builds a radio group dialog, requires its
 * RadioGroup child, and returns a variant 8 binding whose root is a ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

import com.android.messenger.color.core.base_simple.security.PatternTab;
import com.android.messenger.color.core.ui.views.custom.MyCompatRadioButton;
import com.android.messenger.color.core.ui.views.custom.MyDialogViewPager;
import com.android.messenger.color.core.ui.views.custom.MyScrollView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class RadioGroupDialogBinding implements ViewBinding {
   /**
    * Must match the root's real class, because getRoot casts by variant and a mismatch throws
    * ClassCastException when the root is requested.
    */
   public final int variant;
   public final View firstView;
   public final ViewGroup root;
   public final View secondView;

   public RadioGroupDialogBinding(ViewGroup viewGroup, View view, View view2, int i) {
      this.variant = i;
      this.root = viewGroup;
      this.firstView = view;
      this.secondView = view2;
   }

   /**
    * The edit text becomes firstView and the next View argument becomes secondView.
    */
   public RadioGroupDialogBinding(ViewGroup viewGroup, androidx.appcompat.widget.AppCompatEditText compatView, View view, View view2, int i) {
      this.variant = i;
      this.root = viewGroup;
      this.firstView = compatView;
      this.secondView = view;
   }

   /**
    * Variant 16 makes getRoot cast the root to MaterialCardView. The second card goes to firstView
    * and the plain view to secondView, the reverse of the argument order.
    */
   public RadioGroupDialogBinding(MaterialCardView materialCardView, View view, MaterialCardView materialCardView2) {
      this.variant = 16;
      this.root = materialCardView;
      this.secondView = view;
      this.firstView = materialCardView2;
   }

   /**
    * Variant 10 matches the MyScrollView cast in getRoot. The tab layout fills firstView and the
    * pager fills secondView.
    */
   public RadioGroupDialogBinding(MyScrollView myScrollView, MyScrollView myScrollView2, TabLayout tabLayout, MyDialogViewPager myDialogViewPager) {
      this.variant = 10;
      this.root = myScrollView;
      this.firstView = tabLayout;
      this.secondView = myDialogViewPager;
   }

   /**
    * Variant 4 matches the ScrollView cast in getRoot. The text input becomes firstView and the
    * radio group becomes secondView.
    */
   public RadioGroupDialogBinding(ScrollView scrollView, TextInputEditText textInputEditText, MyCompatRadioButton MyCompatRadioButton,RadioGroup radioGroup) {
      this.variant = 4;
      this.root = scrollView;
      this.firstView = textInputEditText;
      this.secondView = radioGroup;
   }

   public static RadioGroupDialogBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent, so layout params from the root tag are not applied until the
      // caller adds the view to a parent.
      View dialog_radio = inflater.inflate(LayoutRes.dialog_radio_group, (ViewGroup)null, false);
      int viewId = ResourceIds.dialog_radio_group;
      RadioGroup viewById = (RadioGroup) ViewBindings.findChildViewById(dialog_radio, viewId);
      // A missing RadioGroup throws NullPointerException carrying the resource name instead of
      // returning a binding with a null child.
      if(viewById == null) {
         String resName = dialog_radio.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(resName));
      } else {
         // The root is passed as both the ViewGroup and secondView. Variant 8 makes getRoot cast
         // it to ScrollView, so the layout root must be a ScrollView or that cast throws
         // ClassCastException.
         return new RadioGroupDialogBinding((ScrollView)dialog_radio, viewById, (ScrollView)dialog_radio, 8);
      }
   }

   @Override
   public final View getRoot() {
      // Each case casts to the root type of one layout; the cast only checks the object and does
      // not change what is returned. Example: a variant 10 binding built from a MyScrollView
      // passes case 10 and returns that scroll view, while values below 0 or above 20 fall to the
      // default and require a PatternTab.
      switch (variant) {
         case 0:
            return (LinearLayout) this.root;
         case 1:
            return (ConstraintLayout) this.root;
         case 2:
            return (RelativeLayout) this.root;
         case 3:
            return (ConstraintLayout) this.root;
         case 4:
            return (ScrollView) this.root;
         case 5:
            return (ScrollView) this.root;
         case 6:
            return (ScrollView) this.root;
         case 7:
            return (ScrollView) this.root;
         case 8:
            return (ScrollView) this.root;
         case 9:
            return (LinearLayout) this.root;
         case 10:
            return (MyScrollView) this.root;
         case 11:
            return (CardView) this.root;
         case 12:
            return (RelativeLayout) this.root;
         case 13:
            return (LinearLayout) this.root;
         case 14:
            return (LinearLayout) this.root;
         case 15:
            return (ConstraintLayout) this.root;
         case 16:
            return (MaterialCardView) this.root;
         case 17:
            return (ConstraintLayout) this.root;
         case 18:
            return (MaterialCardView) this.root;
         case 19:
            return (ConstraintLayout) this.root;
         case 20:
            return (LinearLayout) this.root;
         default:
            return (PatternTab) this.root;
      }
   }
}
