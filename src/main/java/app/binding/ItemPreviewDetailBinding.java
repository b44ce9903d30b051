/*
 * Inflates the detailed message-preview layout and binds eleven of its children plus the root
 * card. inflate looks up twenty child ids in a fixed order. Nine of them are only checked for
 * presence and then dropped, but the layout must still contain them. The first missing id aborts
 * with a NullPointerException naming that id, and no binding is returned. The constructor takes
 * the kept views in the same order as the lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

public final class ItemPreviewDetailBinding implements ViewBinding {
    /**
     * The inflated layout's own root card, which getRoot returns; it is a different object from
     * the two child cards below.
     */
    public final MaterialCardView root;
    /**
     * Child found under ResourceIds.cv_input_message.
     */
    public final MaterialCardView cardInputMessage;
    /**
     * Child found under ResourceIds.cv_message_attachment.
     */
    public final MaterialCardView cardMessageAttachment;
    public final AppCompatImageView icon;
    /**
     * Child found under ResourceIds.image_background_holder.
     */
    public final ImageView imageBackground;
    /**
     * Child found under ResourceIds.iv_read_message.
     */
    public final ImageView ivReadMessage;
    /**
     * The three receiver texts come from message_receiver, message_receiver_2 and
     * message_receiver_3, in that order.
     */
    public final MyTextView messageReceiver;
    public final MyTextView messageReceiver2;
    public final MyTextView messageReceiver3;
    /**
     * The two sent texts come from message_send and message_send_2, in that order.
     */
    public final MyTextView messageSend;
    public final MyTextView messageSend2;
    public final NestedScrollView nestedScroll;

    /**
     * Argument order matches field order. Because all five MyTextView parameters share one type,
     * swapping two of them still compiles but binds the wrong text to a field.
     */
    public ItemPreviewDetailBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, MyTextView myTextView, MyTextView myTextView2, MyTextView myTextView3, MyTextView myTextView4, MyTextView myTextView5, NestedScrollView nestedScrollView) {
        this.root = materialCardView;
        this.cardInputMessage = materialCardView2;
        this.cardMessageAttachment = materialCardView3;
        this.icon = appCompatImageView;
        this.imageBackground = imageView;
        this.ivReadMessage = imageView2;
        this.messageReceiver = myTextView;
        this.messageReceiver2 = myTextView2;
        this.messageReceiver3 = myTextView3;
        this.messageSend = myTextView4;
        this.messageSend2 = myTextView5;
        this.nestedScroll = nestedScrollView;
    }

    public static ItemPreviewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters for the root; the view
        // is not added to it, so the caller must attach the returned root itself.
        View inflate = inflater.inflate(LayoutRes.item_preview_detail_message, parent, false);
        // Before every lookup i is set to the id about to be searched, so when the chain stops i
        // names the child that was not found. For instance, if every view is present except
        // tv_size_file, the message names tv_size_file.
        int i = ResourceIds.cv_input_message;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, i);
        if (materialCardView != null) {
            i = ResourceIds.cv_message_attachment;
            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, i);
            if (materialCardView2 != null) {
                i = ResourceIds.holder_message_bottom;
                // holder_message_bottom is required but not stored; the lookup result is only
                // compared with null.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = ResourceIds.icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatImageView != null) {
                        i = ResourceIds.image_background_holder;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = ResourceIds.iv_avatar_1;
                            // Both avatar images are presence checks only: a layout without them
                            // fails here, yet callers get no field for them.
                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = ResourceIds.iv_avatar_2;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = ResourceIds.iv_ghim;
                                    // iv_ghim and iv_message_send are likewise checked and then
                                    // discarded.
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = ResourceIds.iv_message_send;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = ResourceIds.iv_read_message;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                            if (imageView2 != null) {
                                                i = ResourceIds.message_receiver;
                                                MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(inflate, i);
                                                if (myTextView != null) {
                                                    i = ResourceIds.message_receiver_2;
                                                    MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (myTextView2 != null) {
                                                        i = ResourceIds.message_receiver_3;
                                                        MyTextView myTextView3 = (MyTextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (myTextView3 != null) {
                                                            i = ResourceIds.message_send;
                                                            MyTextView myTextView4 = (MyTextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (myTextView4 != null) {
                                                                i = ResourceIds.message_send_2;
                                                                MyTextView myTextView5 = (MyTextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (myTextView5 != null) {
                                                                    i = ResourceIds.nested_scroll;
                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (nestedScrollView != null) {
                                                                        i = ResourceIds.thread_toolbar;
                                                                        // The last four lookups, thread_toolbar,
                                                                        // tv_name_file, tv_size_file and tv_time_send, are
                                                                        // all presence-only; a binding is built only if the
                                                                        // final one succeeds.
                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = ResourceIds.tv_name_file;
                                                                            if (((MyTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                i = ResourceIds.tv_size_file;
                                                                                if (((MyTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                    i = ResourceIds.tv_time_send;
                                                                                    if (((MyTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                        // The root is cast to MaterialCardView only here,
                                                                                        // after every child has been found. A root of
                                                                                        // another type therefore throws ClassCastException
                                                                                        // only when the rest of the layout is complete.
                                                                                        return new ItemPreviewDetailBinding((MaterialCardView) inflate, materialCardView, materialCardView2, appCompatImageView, imageView, imageView2, myTextView, myTextView2, myTextView3, myTextView4, myTextView5, nestedScrollView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever nested if failed first; getResourceName turns the
        // int id left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated root card, not either of the child cards.
        return this.root;
    }
}
