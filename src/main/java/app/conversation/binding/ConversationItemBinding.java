/*
 * Keeps the child views of one of three layouts so that callers can reach them without repeated
 * lookups. Each constructor fills the same view fields for one layout and fixes variant. getRoot
 * reads variant to choose which field is the root and which type to cast it to. The static bind
 * method walks an existing view tree with ViewBindings.findChildViewById, builds only variant 2,
 * and throws when a required child is absent. The getters at the end read the fields in their
 * variant 0 meaning and cast them to those types.
 */
package app.conversation.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox;
import com.android.messenger.color.core.ui.views.custom.MyCompatRadioButton;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.card.MaterialCardView;

import app.res4.ResourceIds;

// One class serves three layouts; the variant tells which views the fields hold and the type of the root.
public final class ConversationItemBinding implements ViewBinding {

    /**
     * Set to 0, 1 or 2 by the constructor that built the object. Every field below holds a
     * different view depending on it: timeText, for example, is the date text in variant 2 but the
     * fifth radio button in variant 1.
     */
    public final int variant;
    public final View frame;
    public final View rootView;
    /**
     * Typed Object rather than View because variant 0 stores a LanguageItemBinding here, which is
     * a binding and not a view. Variant 2 stores a CardView and variant 1 a radio button.
     */
    public final Object badge;
    public final TextView subtitleText;
    public final TextView timeText;
    public final View imagePreview;
    public final View bottomFrame;
    public final View conversationImage;
    public final View draftIndicator;
    public final View pinIndicator;

    public ConversationItemBinding(ConstraintLayout rootView, FrameLayout frame, LanguageItemBinding languageItem,
                                   ImageView image, TextView subtitleText, TextView timeText, TextView titleText,
                                   RecyclerView list, MaterialCardView card, FrameLayout bottomFrame) {
        // The getters at the end of the class read the fields in the layout this constructor
        // fills. rootView is the ConstraintLayout that getRoot returns for variant 0.
        variant = 0;
        this.rootView = rootView;
        this.frame = frame;
        badge = languageItem;
        imagePreview = image;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        conversationImage = titleText;
        draftIndicator = list;
        pinIndicator = card;
        this.bottomFrame = bottomFrame;
    }

    public ConversationItemBinding(FrameLayout frame, MyTextView conversationAddress,
                                   CardView conversationBadge, MyTextView conversationBodyShort,
                                   MyTextView conversationDate, ImageView conversationError,
                                   FrameLayout bottomFrame, ImageView conversationImage, MyTextView draftIndicator,
                                   CardView pinIndicator) {
        // In variant 2, rootView holds the address text and not the layout root. getRoot therefore
        // returns frame for this variant, so frame must be the outer FrameLayout.
        variant = 2;
        this.frame = frame;
        this.rootView = conversationAddress;
        this.badge = conversationBadge;
        this.subtitleText = conversationBodyShort;
        this.timeText = conversationDate;
        this.imagePreview = conversationError;
        this.bottomFrame = bottomFrame;
        this.conversationImage = conversationImage;
        this.draftIndicator = draftIndicator;
        this.pinIndicator = pinIndicator;
    }

    public ConversationItemBinding(ScrollView rootView, MyAppCompatCheckbox checkbox, MyCompatRadioButton firstButton,
                                   MyCompatRadioButton secondButton, MyCompatRadioButton thirdButton,
                                   RadioGroup radioGroup, MyCompatRadioButton fourthButton,
                                   MyCompatRadioButton fifthButton, MyCompatRadioButton sixthButton,
                                   MyCompatRadioButton seventhButton, MyCompatRadioButton eighthButton) {
        // The ScrollView is the root for variant 1. The checkbox goes into frame, the radio group
        // into imagePreview, and most of the radio buttons fill the remaining view fields.
        variant = 1;
        this.rootView = rootView;
        this.frame = checkbox;
        this.bottomFrame = secondButton;
        this.badge = thirdButton;
        this.imagePreview = radioGroup;
        this.subtitleText = fourthButton;
        this.timeText = fifthButton;
        this.conversationImage = sixthButton;
        this.draftIndicator = seventhButton;
        this.pinIndicator = eighthButton;
    }

    /**
     * Looks up the required children one at a time and goes deeper only while each lookup
     * succeeds, so the first missing ID ends the chain and stays in id. conversation_holder and
     * pin_indicator_l must exist but are not kept. Example: if conversation_date is absent, the
     * three earlier lookups succeed, id still holds conversation_date, and the exception names it.
     */
    public static ConversationItemBinding bind(View rootView) {
        int id;
        id = ResourceIds.conversation_address;
        MyTextView conversationAddress = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (conversationAddress != null) {
            id = ResourceIds.conversation_badge;
            CardView conversationBadge = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (conversationBadge != null) {
                id = ResourceIds.conversation_body_short;
                MyTextView conversationBodyShort = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (conversationBodyShort != null) {
                    id = ResourceIds.conversation_date;
                    MyTextView conversationDate = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (conversationDate != null) {
                        id = ResourceIds.conversation_error;
                        ImageView conversationError = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (conversationError != null) {
                            // The root is cast only after the first five children are found. A
                            // root that is not a FrameLayout throws ClassCastException here rather
                            // than the missing-view error.
                            FrameLayout frame = (FrameLayout) rootView;
                            id = ResourceIds.conversation_holder;
                            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                id = ResourceIds.conversation_image;
                                ImageView conversationImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (conversationImage != null) {
                                    id = ResourceIds.draft_indicator;
                                    MyTextView draftIndicator = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (draftIndicator != null) {
                                        id = ResourceIds.pin_indicator;
                                        CardView pinIndicator = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (pinIndicator != null) {
                                            id = ResourceIds.pin_indicator_l;
                                            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                // The root FrameLayout is passed both as frame and
                                                // as bottomFrame. Because of that, getRoot's default
                                                // branch returns the very view that was bound.
                                                return new ConversationItemBinding(frame, conversationAddress,
                                                        conversationBadge, conversationBodyShort, conversationDate,
                                                        conversationError, frame, conversationImage, draftIndicator, pinIndicator);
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
        // Reached only when a lookup returned null. getResourceName turns the last ID tried into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Each branch casts to the root type that its constructor stored. Variant 2, and any other
        // value, falls through to frame, because rootView in that variant is a text view and not
        // the root.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ScrollView) rootView;
            default:
                return (FrameLayout) frame;
        }
    }

    // Views of activity_language (variant 0) under their layout names.

    public FrameLayout getAdContainerBottom() {
        return (FrameLayout) frame;
    }

    /**
     * Throws ClassCastException unless this binding is variant 0. In variant 2, badge is a
     * CardView, and in variant 1 it is a radio button.
     */
    public LanguageItemBinding getApplyView() {
        return (LanguageItemBinding) badge;
    }

    public ImageView getBackButton() {
        return (ImageView) imagePreview;
    }

    /**
     * There is no cast here, so on a variant 2 binding this returns the short body text instead of
     * failing.
     */
    public TextView getDoneBtn() {
        return subtitleText;
    }

    public TextView getDoneButtonTop() {
        return timeText;
    }

    public TextView getLabel() {
        // Only variant 0 stores a TextView in this field. On variant 2 it holds an ImageView, so
        // the cast throws.
        return (TextView) conversationImage;
    }

    public RecyclerView getLanguageList() {
        return (RecyclerView) draftIndicator;
    }

    public MaterialCardView getLanguageListContainer() {
        return (MaterialCardView) pinIndicator;
    }

    /**
     * In variant 2, bottomFrame is the bound root itself, so this getter returns the root there.
     */
    public FrameLayout getLoadingView() {
        return (FrameLayout) bottomFrame;
    }
}
