/*
 * Holds references to every view of a long settings-style screen: a LinearLayout root, a toolbar,
 * a progress bar, a frame, a divider, twenty-one RelativeLayout rows, twenty MyTextView texts,
 * nine checkboxes, seven ItemSettingAdvance items and two LinearLayout sections. The constructor
 * only stores its 64 arguments, one per field. No lookup, listener or state lives here, and
 * getRoot returns the root LinearLayout, so callers find the views first and use the fields
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.ItemSettingAdvance;
import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;

public final class SettingsScreenBinding implements ViewBinding {
   /**
    * In the argument list each checkbox is followed directly by a RelativeLayout: checkbox1 by
    * row5, checkbox2 to checkbox6 by row13 to row17, and checkbox7 and checkbox8 by row19 and
    * row20.
    */
   public final MyAppCompatCheckbox checkbox1;
   public final MyAppCompatCheckbox checkbox2;
   public final MyAppCompatCheckbox checkbox3;
   public final MyAppCompatCheckbox checkbox4;
   public final LinearLayout section3;
   public final MyAppCompatCheckbox checkbox5;
   public final RelativeLayout row16;
   public final MyAppCompatCheckbox checkbox6;
   public final RelativeLayout row17;
   /**
    * This is a plain CheckBox, while checkbox1 to checkbox8 use MyAppCompatCheckbox. It is passed
    * fifty-first to the constructor, right before row18.
    */
   public final CheckBox checkBox;
   public final RelativeLayout row18;
   public final MyTextView label15;
   public final RelativeLayout row19;
   public final RelativeLayout row20;
   public final MyTextView label16;
   public final MyTextView label17;
   public final MyTextView label18;
   public final MyTextView label19;
   public final RelativeLayout row10;
   /**
    * The seven ItemSettingAdvance items are custom views rather than RelativeLayouts, so they are
    * numbered separately from the rows.
    */
   public final ItemSettingAdvance itemAdvance6;
   public final ItemSettingAdvance itemAdvance7;
   public final RelativeLayout row11;
   public final MyTextView label9;
   public final MyTextView label10;
   public final RelativeLayout row12;
   public final MyTextView label11;
   public final MyTextView label12;
   public final MyTextView label13;
   public final MyTextView label14;
   public final RelativeLayout row4;
   public final MyTextView label4;
   public final MyTextView label5;
   public final RelativeLayout row5;
   public final LinearLayout section2;
   public final ItemSettingAdvance itemAdvance5;
   public final RelativeLayout row2;
   public final RelativeLayout row6;
   public final MyTextView label6;
   public final RelativeLayout row3;
   public final MyTextView label3;
   public final MyAppCompatCheckbox checkbox7;
   public final MyAppCompatCheckbox checkbox8;
   public final RelativeLayout row14;
   public final ItemSettingAdvance itemAdvance3;
   public final RelativeLayout row21;
   public final MyTextView label20;
   public final RelativeLayout row15;
   /**
    * Returned by getRoot. It is the first constructor argument, not section2 or section3, which
    * are the other LinearLayouts.
    */
   public final LinearLayout root;
   public final MyTextView label8;
   public final RelativeLayout row13;
   public final MyTextView label7;
   public final ItemSettingAdvance itemAdvance1;
   public final ItemSettingAdvance itemAdvance4;
   public final RelativeLayout row7;
   public final MyToolbar toolbar;
   public final RelativeLayout row8;
   public final ItemSettingAdvance itemAdvance2;
   public final MyTextView label2;
   public final RelativeLayout row9;
   public final View divider;
   public final ProgressBar progress;
   /**
    * titleText takes the first MyTextView argument and the numbered labels start at label2, so
    * each label number matches the text view's position among the MyTextView arguments.
    */
   public final MyTextView titleText;
   public final RelativeLayout row1;
   public final FrameLayout frame;

   /**
    * Arguments follow layout order rather than field order. Each numbered field takes the argument
    * with the same number among its own type, with the unnumbered first argument counting as 1. So
    * relativeLayoutN goes to rowN, itemSettingAdvanceN to itemAdvanceN and myAppCompatCheckboxN to
    * checkboxN, while linearLayout2 and linearLayout3 go to section2 and section3. Example: the
    * seventeenth argument, the first MyAppCompatCheckbox, lands in checkbox1.
    */
   public SettingsScreenBinding(LinearLayout linearLayout, FrameLayout frameLayout, View view, ProgressBar progressBar, MyTextView myTextView, RelativeLayout relativeLayout, ItemSettingAdvance itemSettingAdvance, ItemSettingAdvance itemSettingAdvance2, RelativeLayout relativeLayout2, MyTextView myTextView2, LinearLayout linearLayout2, RelativeLayout relativeLayout3, MyTextView myTextView3, RelativeLayout relativeLayout4, MyTextView myTextView4, MyTextView myTextView5, MyAppCompatCheckbox myAppCompatCheckbox, RelativeLayout relativeLayout5, ItemSettingAdvance itemSettingAdvance3, RelativeLayout relativeLayout6, MyTextView myTextView6, RelativeLayout relativeLayout7, ItemSettingAdvance itemSettingAdvance4, ItemSettingAdvance itemSettingAdvance5, RelativeLayout relativeLayout8, MyTextView myTextView7, RelativeLayout relativeLayout9, MyTextView myTextView8, ItemSettingAdvance itemSettingAdvance6, RelativeLayout relativeLayout10, ItemSettingAdvance itemSettingAdvance7, RelativeLayout relativeLayout11, MyTextView myTextView9, MyTextView myTextView10, RelativeLayout relativeLayout12, MyTextView myTextView11, MyTextView myTextView12, MyTextView myTextView13, MyTextView myTextView14, MyAppCompatCheckbox myAppCompatCheckbox2, RelativeLayout relativeLayout13, MyAppCompatCheckbox myAppCompatCheckbox3, RelativeLayout relativeLayout14, MyAppCompatCheckbox myAppCompatCheckbox4, RelativeLayout relativeLayout15, LinearLayout linearLayout3, MyAppCompatCheckbox myAppCompatCheckbox5, RelativeLayout relativeLayout16, MyAppCompatCheckbox myAppCompatCheckbox6, RelativeLayout relativeLayout17, CheckBox checkBox, RelativeLayout relativeLayout18, MyTextView myTextView15, MyToolbar myToolbar, MyAppCompatCheckbox myAppCompatCheckbox7, RelativeLayout relativeLayout19, MyAppCompatCheckbox myAppCompatCheckbox8, RelativeLayout relativeLayout20, MyTextView myTextView16, MyTextView myTextView17, MyTextView myTextView18, MyTextView myTextView19, MyTextView myTextView20, RelativeLayout relativeLayout21) {
      // Every field is final and set only here, so a binding reflects one set of views; a layout
      // inflated again needs a new binding.
      this.root = linearLayout;
      this.frame = frameLayout;
      this.divider = view;
      this.progress = progressBar;
      this.titleText = myTextView;
      this.row1 = relativeLayout;
      this.itemAdvance1 = itemSettingAdvance;
      this.itemAdvance2 = itemSettingAdvance2;
      this.row2 = relativeLayout2;
      this.label2 = myTextView2;
      this.section2 = linearLayout2;
      this.row3 = relativeLayout3;
      this.label3 = myTextView3;
      this.row4 = relativeLayout4;
      this.label4 = myTextView4;
      this.label5 = myTextView5;
      this.checkbox1 = myAppCompatCheckbox;
      this.row5 = relativeLayout5;
      this.itemAdvance3 = itemSettingAdvance3;
      this.row6 = relativeLayout6;
      this.label6 = myTextView6;
      this.row7 = relativeLayout7;
      this.itemAdvance4 = itemSettingAdvance4;
      this.itemAdvance5 = itemSettingAdvance5;
      this.row8 = relativeLayout8;
      this.label7 = myTextView7;
      this.row9 = relativeLayout9;
      this.label8 = myTextView8;
      this.itemAdvance6 = itemSettingAdvance6;
      this.row10 = relativeLayout10;
      this.itemAdvance7 = itemSettingAdvance7;
      this.row11 = relativeLayout11;
      this.label9 = myTextView9;
      this.label10 = myTextView10;
      this.row12 = relativeLayout12;
      this.label11 = myTextView11;
      this.label12 = myTextView12;
      this.label13 = myTextView13;
      this.label14 = myTextView14;
      this.checkbox2 = myAppCompatCheckbox2;
      this.row13 = relativeLayout13;
      this.checkbox3 = myAppCompatCheckbox3;
      this.row14 = relativeLayout14;
      this.checkbox4 = myAppCompatCheckbox4;
      this.row15 = relativeLayout15;
      this.section3 = linearLayout3;
      this.checkbox5 = myAppCompatCheckbox5;
      this.row16 = relativeLayout16;
      this.checkbox6 = myAppCompatCheckbox6;
      this.row17 = relativeLayout17;
      this.checkBox = checkBox;
      this.row18 = relativeLayout18;
      this.label15 = myTextView15;
      // The toolbar comes late in the list, between label15 and checkbox7, so inserting a
      // parameter before it shifts every later position.
      this.toolbar = myToolbar;
      this.checkbox7 = myAppCompatCheckbox7;
      this.row19 = relativeLayout19;
      this.checkbox8 = myAppCompatCheckbox8;
      this.row20 = relativeLayout20;
      this.label16 = myTextView16;
      this.label17 = myTextView17;
      this.label18 = myTextView18;
      this.label19 = myTextView19;
      this.label20 = myTextView20;
      this.row21 = relativeLayout21;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
