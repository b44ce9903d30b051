/*
 * Binds two row layouts to one class by looking up children by ID. bindListItem fills variant 0
 * from a row with four required children, and bindThreadItem fills variant 1 from a row with
 * three. The lookups are nested, and viewId holds the last ID tried, so on failure the
 * NullPointerException names the first missing view. Both paths cast the root to RelativeLayout,
 * and getRoot returns it whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.res4.ResourceIds;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
   public final MyTextView primaryText;
   public final ImageView icon;
   public final int variant;
   public final RelativeLayout root;
   public final MyTextView secondaryText;

   /**
    * Field names do not match the row in every variant: variant 0 puts the details text in
    * primaryText and the name text in secondaryText, while variant 1 puts the date-time text and
    * the SIM number text there.
    */
   public ListItemBinding(RelativeLayout relativeLayout, MyTextView myTextView, ImageView imageView, MyTextView myTextView2, int i) {
      this.variant = i;
      this.root = relativeLayout;
      this.primaryText = myTextView;
      this.icon = imageView;
      this.secondaryText = myTextView2;
   }

   public static ListItemBinding bindListItem(View view) {
      int viewId = ResourceIds.list_item_details;
      MyTextView myTextView_detail = (MyTextView) ViewBindings.findChildViewById(view, viewId);
      if (myTextView_detail != null) {
         RelativeLayout relativeLayout_top = (RelativeLayout) view;
         viewId = ResourceIds.list_item_icon;
         ImageView imageView_icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
         if (imageView_icon != null) {
            viewId = ResourceIds.list_item_name;
            MyTextView myTextView_name = (MyTextView) ViewBindings.findChildViewById(view, viewId);
            if (myTextView_name != null) {
               viewId = ResourceIds.list_item_text_holder;
               // The text holder is only checked for presence and is not stored, yet the bind
               // still fails if the layout lacks it.
               RelativeLayout relativeLayout_text_holder = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
               if (relativeLayout_text_holder != null) {
                  return new ListItemBinding(relativeLayout_top, myTextView_detail, imageView_icon, myTextView_name, 0);
               }
            }
         }
      }
      // Reached only when a lookup returned null, and viewId still holds that ID. Example: if the
      // icon is missing, viewId was set to list_item_icon before the failed lookup, so the message
      // names that resource.
      String resName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }


   public static ListItemBinding bindThreadItem(View view) {
      int viewId = ResourceIds.thread_date_time;
      MyTextView myTextView_datetime = (MyTextView) ViewBindings.findChildViewById(view, viewId);
      if(myTextView_datetime != null){
         RelativeLayout relativeLayout = (RelativeLayout) view;
         viewId = ResourceIds.thread_sim_icon;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
         if(imageView != null){
            viewId = ResourceIds.thread_sim_number;
            MyTextView myTextView_sim_num = (MyTextView) ViewBindings.findChildViewById(view, viewId);
            if(myTextView_sim_num != null){
               // Unlike bindListItem, this path requires no holder view. The variant 1 marks the
               // binding as built from a thread row.
               return new ListItemBinding(relativeLayout, myTextView_datetime, imageView, myTextView_sim_num, 1);
            }
         }
      }
      String resName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }

   @Override
   public final View getRoot() {
      // Both cases return the same root, so the variant only records which bind method built the
      // object.
      switch (variant) {
         case 0:
            return this.root;
         default:
            return this.root;
      }
   }
}
