/*
 * Binds a network-error layout with a LinearLayout root and a settings button. bind requires four
 * children: the button, a content text, a Lottie animation and a title text. It keeps only the
 * button and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res4.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

public final class NetworkErrorBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final AppCompatButton button;

    public NetworkErrorBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.button = appCompatButton;
    }

    public static NetworkErrorBinding bind(View rootView) {
        // i tracks the id being looked up, so the final message names the one that was missing.
        int i = ResourceIds.btn_net_work_setting;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = ResourceIds.content_network_error;
            // The content text, the animation and the title are only checked for presence; none is
            // stored.
            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                // The root is cast only after the button and content text are found, so a root of
                // another type throws ClassCastException at this point.
                LinearLayout root = (LinearLayout) rootView;
                i = ResourceIds.lottie_animation;
                if (((LottieAnimationView) ViewBindings.findChildViewById(rootView, i)) != null) {
                    i = ResourceIds.title_network_error;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                        // bind always builds variant 1; getRoot ignores the value and returns
                        // root.
                        return new NetworkErrorBinding(root, button, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
