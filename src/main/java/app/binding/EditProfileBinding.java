/*
 * Groups the edit-profile page's views into one object. Its only logic is the constructor, which
 * stores its sixteen arguments in matching fields in parameter order, and getRoot, which returns
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyEditText;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holder for the edit profile page (fragment_edit_profile). EditProfileFragment looks the views up
 * and checks them itself; this class does no null checks.
 */
public final class EditProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adsContentContainer;
    public final ShapeableImageView avatarImage;
    public final MyTextView cancel;
    public final View divider;
    public final MyTextView done;
    /**
     * The three input rows follow one pattern: a LinearLayout container, a MyEditText and a clear
     * ImageView, named with LastName, Name and PhoneNumber or Phone.
     */
    public final MyEditText edtInputLastNameValue;
    public final MyEditText edtInputNameValue;
    public final MyEditText edtInputPhoneNumberValue;
    public final ImageView ivClearLast;
    public final ImageView ivClearName;
    public final ImageView ivClearPhone;
    public final LinearLayout llLastName;
    public final LinearLayout llName;
    public final LinearLayout llPhoneNumber;
    public final MyTextView setAvatar;

    /**
     * Parameters are positional, and several share a type: three MyEditText, three ImageView and
     * three row LinearLayouts. Swapping two of the same type still compiles, so check argument
     * order against this list when adding a field.
     */
    public EditProfileBinding(LinearLayout rootView, FrameLayout adsContentContainer,
            ShapeableImageView avatarImage, MyTextView cancel, View divider, MyTextView done,
            MyEditText edtInputLastNameValue, MyEditText edtInputNameValue,
            MyEditText edtInputPhoneNumberValue, ImageView ivClearLast, ImageView ivClearName,
            ImageView ivClearPhone, LinearLayout llLastName, LinearLayout llName,
            LinearLayout llPhoneNumber, MyTextView setAvatar) {
        this.rootView = rootView;
        this.adsContentContainer = adsContentContainer;
        this.avatarImage = avatarImage;
        this.cancel = cancel;
        this.divider = divider;
        this.done = done;
        this.edtInputLastNameValue = edtInputLastNameValue;
        this.edtInputNameValue = edtInputNameValue;
        this.edtInputPhoneNumberValue = edtInputPhoneNumberValue;
        this.ivClearLast = ivClearLast;
        this.ivClearName = ivClearName;
        this.ivClearPhone = ivClearPhone;
        this.llLastName = llLastName;
        this.llName = llName;
        this.llPhoneNumber = llPhoneNumber;
        this.setAvatar = setAvatar;
    }

    /**
     * Declares the return type as LinearLayout, so callers can use the root's LinearLayout methods
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
