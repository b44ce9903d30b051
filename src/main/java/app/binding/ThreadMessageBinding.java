/*
 * Binds one message row of a thread, rooted in a ConstraintLayout. The row holds an attachments
 * holder, a body text, a play overlay image, a sender photo and a RelativeLayout wrapper. bind
 * resolves these in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root is stored twice, as root and as container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res4.ResourceIds;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;

public final class ThreadMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout attachmentsHolder;
    public final MyTextView body;
    /**
     * The same object as root when built by bind.
     */
    public final ConstraintLayout container;
    public final ImageView playOutline;
    public final ImageView senderPhoto;
    public final RelativeLayout wrapper;

    public ThreadMessageBinding(ConstraintLayout root, LinearLayout linearLayout, MyTextView myTextView, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout) {
        this.root = root;
        this.attachmentsHolder = linearLayout;
        this.body = myTextView;
        this.container = constraintLayout2;
        this.playOutline = imageView;
        this.senderPhoto = imageView2;
        this.wrapper = relativeLayout;
    }

    public static ThreadMessageBinding bind(View rootView) {
        // i is updated before each lookup, so after a failure it names the missing id. For
        // example, if the attachments holder and body exist but the play outline does not, the
        // message names thread_message_play_outline.
        int i = ResourceIds.thread_message_attachments_holder;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ResourceIds.thread_message_body;
            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(rootView, i);
            if (myTextView2 != null) {
                // The cast comes after the body lookup, so a root of another type throws
                // ClassCastException only once the first two children are found.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = ResourceIds.thread_message_play_outline;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = ResourceIds.thread_message_sender_photo;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView2 != null) {
                        i = ResourceIds.thread_message_wrapper;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout != null) {
                            // constraintLayout fills both the root and the container arguments.
                            return new ThreadMessageBinding(constraintLayout, linearLayout, myTextView2, constraintLayout, imageView, imageView2, relativeLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
