/*
 * Binds one page of the theme choice. inflate builds fragment_collection_theme without attaching
 * it and hands the root to bind. bind looks up seven child views one after another with
 * findViewById. The first null ends the chain, and the id assigned last names the missing view in
 * a NullPointerException. The constructor stores the views, and the root card also serves as
 * selectionCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_collection_theme, one page of the theme choice: the selection frame, the
 * theme-coloured cards, the wallpaper and the two sample bubbles.
 */
public final class ItemThemeBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView selectionCard;
    public final MaterialCardView strokeCard;
    public final ImageView imageBackgroundHolder;
    public final TextView textYou;
    public final TextView textMe;
    public final ImageView ivReadMessage;
    public final MaterialCardView themeCard;
    public final View viewBackground;

    public ItemThemeBinding(MaterialCardView rootView, MaterialCardView strokeCard, ImageView imageBackgroundHolder,
            TextView textYou, TextView textMe, ImageView ivReadMessage, MaterialCardView themeCard,
            View viewBackground) {
        this.rootView = rootView;
        // selectionCard is the same object as rootView, not a separate child. A change made
        // through either field affects that one card.
        this.selectionCard = rootView;
        this.strokeCard = strokeCard;
        this.imageBackgroundHolder = imageBackgroundHolder;
        this.textYou = textYou;
        this.textMe = textMe;
        this.ivReadMessage = ivReadMessage;
        this.themeCard = themeCard;
        this.viewBackground = viewBackground;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the page without attaching it; the pager attaches it. */
    public static ItemThemeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_collection_theme, parent, false));
    }

    public static ItemThemeBinding bind(View rootView) {
        // Each step assigns id before its lookup, so when the nesting falls through to the throw,
        // id belongs to the view just found null. For example, a layout without text_me throws
        // naming text_me after stroke_card, image_background_holder and text_you succeed.
        int id = R.id.stroke_card;
        // This uses findViewById rather than ViewBindings.findChildViewById. findViewById also
        // matches the root itself when the root carries the requested id.
        MaterialCardView strokeCard = rootView.findViewById(id);
        if (strokeCard != null) {
            id = R.id.image_background_holder;
            ImageView imageBackgroundHolder = rootView.findViewById(id);
            if (imageBackgroundHolder != null) {
                id = R.id.text_you;
                TextView textYou = rootView.findViewById(id);
                if (textYou != null) {
                    id = R.id.text_me;
                    TextView textMe = rootView.findViewById(id);
                    if (textMe != null) {
                        id = R.id.iv_read_message;
                        ImageView ivReadMessage = rootView.findViewById(id);
                        if (ivReadMessage != null) {
                            id = R.id.theme_card;
                            MaterialCardView themeCard = rootView.findViewById(id);
                            if (themeCard != null) {
                                id = R.id.view_background;
                                View viewBackground = rootView.findViewById(id);
                                if (viewBackground != null) {
                                    // The root is cast to MaterialCardView. A layout with another
                                    // root type fails here with ClassCastException even when all
                                    // seven children exist.
                                    return new ItemThemeBinding((MaterialCardView) rootView, strokeCard,
                                            imageBackgroundHolder, textYou, textMe, ivReadMessage, themeCard,
                                            viewBackground);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
