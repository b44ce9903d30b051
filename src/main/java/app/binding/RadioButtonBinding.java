/*
 * A binding whose root can be one of several view types, picked by a variant number that getRoot
 * uses to cast root. inflate builds variant 5 from a layout whose root is itself the radio button.
 * The two-view constructor builds variant 0 around a ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import app.res4.LayoutRes;

import com.android.messenger.color.core.ui.views.custom.MyCompatRadioButton;
import com.google.android.material.card.MaterialCardView;

public final class RadioButtonBinding implements ViewBinding {
    public final int variant;
    public final View root;

    public RadioButtonBinding(View view, int i) {
        this.variant = i;
        this.root = view;
    }

    public RadioButtonBinding(ScrollView scrollView, LinearLayout linearLayout) {
        this.variant = 0;
        // Only the scroll view is kept; the LinearLayout argument is not stored.
        this.root = scrollView;
    }

    public static RadioButtonBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutRes.radio_button, (ViewGroup) null, false);
        // A non-null root is cast to MyCompatRadioButton, which throws ClassCastException if the
        // layout root has another type.
        if (rootView != null) {
            return new RadioButtonBinding((MyCompatRadioButton) rootView, 5);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (ScrollView) this.root;
            case 1:
                return (ImageView) this.root;
            case 2:
                return (FrameLayout) this.root;
            case 3:
                return (MaterialCardView) this.root;
            case 4:
                return (LinearLayout) this.root;
            default:
                // Variant 5 from inflate lands here, as does any value outside 0 to 4.
                return (MyCompatRadioButton) this.root;
        }
    }
}
