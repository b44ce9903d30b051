/*
 * One binding class serves many small layouts whose roots have different types. Each instance
 * stores a variant number, a root view and one content view. Each static factory finds one
 * required child, fixes a variant (3, 6, 11, 12 or 13) and uses the generic constructor. getRoot
 * then casts the stored root to the type that variant stands for, so a variant paired with a root
 * of the wrong type fails with ClassCastException in getRoot rather than at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

import com.android.messenger.color.core.ads.custom_views.NativeTemplateView;
import com.android.messenger.color.core.base_simple.security.BiometricIdTab;
import com.android.messenger.color.core.base_simple.security.PatternTab;
import com.android.messenger.color.core.base_simple.security.PinTab;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class MultiTypeBinding implements ViewBinding {
    /**
     * Selects the cast in getRoot; values 0 to 20 each have their own case, and any other value
     * falls to the default.
     */
    public final int variant;
    public final View root;
    /**
     * The single child that a factory or constructor keeps; for variant 19 it is the view that
     * getRoot returns.
     */
    public final View contentView;

    /**
     * The generic form every static factory uses: root first, kept child second.
     */
    public MultiTypeBinding(View view, View view2, int i) {
        this.variant = i;
        this.root = view;
        this.contentView = view2;
    }

    /**
     * Keeps the plain TextView as contentView; the MyTextView argument is not stored.
     */
    public MultiTypeBinding(ViewGroup viewGroup, MyTextView myTextView, TextView textView, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.contentView = textView;
    }

    /**
     * Variant 19 stores the frame as contentView and the linear layout as root, the reverse of the
     * other constructors, which is why case 19 in getRoot reads contentView.
     */
    public MultiTypeBinding(FrameLayout frameLayout, LinearLayout linearLayout) {
        this.variant = 19;
        this.contentView = frameLayout;
        this.root = linearLayout;
    }

    /**
     * Fixes variant 1 and keeps only the first edit text as contentView.
     */
    public MultiTypeBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        this.variant = 1;
        this.root = linearLayout;
        this.contentView = textInputEditText;
    }

    /**
     * Fixes variant 8; of the seven views, only the first ConstraintLayout and the plain View are
     * kept, as root and contentView.
     */
    public MultiTypeBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, MyTextView myTextView, MyTextView myTextView2, View view, ImageView imageView2) {
        this.variant = 8;
        this.root = constraintLayout;
        this.contentView = view;
    }

    public static MultiTypeBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so layout parameters declared on the root are not applied
        // until the caller places the view somewhere.
        View rootView = inflater.inflate(LayoutRes.dialog_message, (ViewGroup) null, false);
        int i = ResourceIds.message;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(rootView, i);
        if (myTextView != null) {
            // Variant 3 makes getRoot cast to ScrollView, matching the cast applied here to the
            // inflated root.
            return new MultiTypeBinding((ScrollView) rootView, myTextView, 3);
        }
        // i still holds ResourceIds.message, so the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static MultiTypeBinding bindRemoveAttachment(View rootView) {
        int i = ResourceIds.remove_attachment_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // Variant 11 pairs with the CoordinatorLayout case in getRoot.
            return new MultiTypeBinding((CoordinatorLayout) rootView, imageView, 11);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static MultiTypeBinding bindThreadSuccess(View rootView) {
        int i = ResourceIds.thread_success;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // Variant 13 pairs with a RelativeLayout case.
            return new MultiTypeBinding((RelativeLayout) rootView, imageView, 13);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static MultiTypeBinding bindThreadLoading(View rootView) {
        int i = ResourceIds.thread_loading;
        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, i);
        if (indicator != null) {
            // Variant 12 pairs with a LinearLayout root.
            return new MultiTypeBinding((LinearLayout) rootView, indicator, 12);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static MultiTypeBinding bindNativeTemplate(View rootView) {
        int i = ResourceIds.native_template_view;
        NativeTemplateView nativeTemplateView = (NativeTemplateView) ViewBindings.findChildViewById(rootView, i);
        if (nativeTemplateView != null) {
            // Variant 6 pairs with the FrameLayout case.
            return new MultiTypeBinding((FrameLayout) rootView, nativeTemplateView, 6);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Each case casts to the type that the matching factory or constructor used. For example,
        // bindThreadLoading stores variant 12 with a LinearLayout root, and case 12 casts back to
        // LinearLayout.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (RelativeLayout) this.root;
            case 3:
                return (ScrollView) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (ShapeableImageView) this.root;
            case 6:
                return (FrameLayout) this.root;
            case 7:
                return (RelativeLayout) this.root;
            case 8:
                return (ConstraintLayout) this.root;
            case 9:
                return (ConstraintLayout) this.root;
            case 10:
                return (LinearLayout) this.root;
            case 11:
                return (CoordinatorLayout) this.root;
            case 12:
                return (LinearLayout) this.root;
            case 13:
                return (RelativeLayout) this.root;
            case 14:
                return (MaterialCardView) this.root;
            case 15:
                return (RelativeLayout) this.root;
            case 16:
                return (BiometricIdTab) this.root;
            case 17:
                return (PatternTab) this.root;
            case 18:
                return (PinTab) this.root;
            case 19:
                // Only variant 19 returns contentView, because its constructor stored the frame
                // there.
                return (FrameLayout) this.contentView;
            case 20:
                return (MyToolbar) this.root;
            default:
                // An unlisted variant, such as 21 or -1, is treated as BiometricIdTab, so its root
                // must be of that type.
                return (BiometricIdTab) this.root;
        }
    }
}
