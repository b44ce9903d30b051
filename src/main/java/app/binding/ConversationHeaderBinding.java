/*
 * Groups the views of a header layout rooted in a ConstraintLayout, including a RowBinding for its
 * content row, so callers reach each child through a field instead of repeated lookups. The caller
 * must pass views that are already resolved, in constructor order; none are checked for null here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.conversation.binding.RowBinding;

public final class ConversationHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final RowBinding content;
    public final FrameLayout frame;
    public final TextView title;
    public final MessageBubbleView toolbar;
    public final TextView subtitle;
    public final TextView footer;

    /**
     * Arguments map in order, so the three TextViews become title, subtitle and footer, with the
     * MessageBubbleView in between going to toolbar.
     */
    public ConversationHeaderBinding(ConstraintLayout constraintLayout, ImageView imageView, RowBinding rowBinding, FrameLayout frameLayout, TextView textView, MessageBubbleView messageBubbleView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.content = rowBinding;
        this.frame = frameLayout;
        this.title = textView;
        this.toolbar = messageBubbleView;
        this.subtitle = textView2;
        this.footer = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
