/*
 * Keeps four views and a title text, plus the root, for row-style layouts numbered by variant from
 * 0 to 8. The first constructor takes the variant as an argument and is the one the three static
 * bind methods call, with 0, 2 and 6. The other five constructors each fix one variant: 8, 4, 5, 7
 * and 1. Each bind method looks up its required children in order, keeps five of them in the four
 * view fields and titleText, and throws an exception naming the first missing ID. getRoot casts
 * rootView to the root type that goes with the variant.
 */
package app.conversation.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox;
import com.android.messenger.color.core.ui.views.custom.MyCompatRadioButton;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.card.MaterialCardView;

import app.res3.IdRes;
import app.res4.ResourceIds;
import app.binding.RadioButtonBinding;

// One class serves several layouts; the variant tells which views the fields hold and the type of the root.
public final class RowBinding implements ViewBinding {

    /**
     * Ranges from 0 to 8. It picks the root type in getRoot and tells what the four view fields
     * and titleText hold, because the same field holds different views from one variant to the
     * next.
     */
    public final int variant;

    public final ViewGroup rootView;

    public final View primaryView;

    /**
     * Declared in an order different from their names, but every constructor assigns them by name,
     * so the order here has no effect.
     */
    public final View secondaryView, quaternaryView, tertiaryView;

    /**
     * Holds any TextView. Variant 1 stores a radio button here and variant 7 a plain TextView.
     */
    public final TextView titleText;

    /**
     * The caller picks the variant, so it has to match rootView's real type or getRoot throws
     * ClassCastException. For example, variant 2 needs a MaterialCardView root and variant 0 a
     * ConstraintLayout root.
     */
    public RowBinding(ViewGroup rootView, View primaryView,
                      View secondaryView, View tertiaryView, View quaternaryView,
                      TextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.titleText = titleText;
    }

    public RowBinding(LinearLayout rootView, View secondaryView, MyTextView primaryText,
                      MyTextView tertiaryText, MyTextView quaternaryText,
                      MyTextView titleText) {
        // getRoot has no case for variant 8, but its default branch returns a LinearLayout, which
        // fits this root.
        variant = 8;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        primaryView = primaryText;
        tertiaryView = tertiaryText;
        quaternaryView = quaternaryText;
        this.titleText = titleText;
    }

    public RowBinding(LinearLayout rootView, ImageView tertiaryImage,
                      ImageView quaternaryImage, ImageView primaryImage,
                      ImageView secondaryImage, MyTextView titleText) {
        // In variant 4 all four view fields hold images, and only titleText holds text.
        variant = 4;
        this.rootView = rootView;
        this.tertiaryView = tertiaryImage;
        this.quaternaryView = quaternaryImage;
        this.primaryView = primaryImage;
        this.secondaryView = secondaryImage;
        this.titleText = titleText;
    }

    public RowBinding(ConstraintLayout rootView, ImageView tertiaryImage,
                      MyTextView primaryText, MyTextView secondaryText,
                      MyTextView titleText, ImageView quaternaryImage) {
        // Variant 5 mixes two images and two texts on a ConstraintLayout root, which getRoot's
        // case 5 returns.
        variant = 5;
        this.rootView = rootView;
        tertiaryView = tertiaryImage;
        primaryView = primaryText;
        secondaryView = secondaryText;
        this.titleText = titleText;
        quaternaryView = quaternaryImage;
    }

    public RowBinding(ScrollView rootView, LinearLayout primaryLayout, LinearLayout secondaryLayout,
                      TextView titleText, TextView tertiaryText,
                      TextView quaternaryText) {
        // In variant 7, primaryView and secondaryView hold LinearLayouts under a ScrollView root.
        variant = 7;
        this.rootView = rootView;
        this.primaryView = primaryLayout;
        this.secondaryView = secondaryLayout;
        this.titleText = titleText;
        this.tertiaryView = tertiaryText;
        this.quaternaryView = quaternaryText;
    }

    public RowBinding(LinearLayout rootView, MyAppCompatCheckbox checkbox,
                      RadioButtonBinding radioBinding, RadioGroup radioGroup,
                      MyCompatRadioButton firstButton, MyCompatRadioButton secondButton,
                      MyCompatRadioButton thirdButton, MyCompatRadioButton fourthButton,
                      MyTextView title) {
        // Variant 1 keeps the checkbox, the radio group and the first two buttons. titleText takes
        // the fourth button, which works because a radio button is a TextView.
        variant = 1;
        this.rootView = rootView;
        this.primaryView = checkbox;
        this.secondaryView = radioGroup;
        this.tertiaryView = firstButton;
        this.quaternaryView = secondButton;
        this.titleText = fourthButton;
    }

    /**
     * Looks up IDs from IdRes, not ResourceIds. The click animation, divider, check image and icon
     * fill primaryView to quaternaryView in that order, and the name text goes to titleText. The
     * result is variant 0 with a ConstraintLayout root.
     */
    public static RowBinding bindLanguageItem(View rootView) {
        int id;
        id = IdRes.click_anim;
        LottieAnimationView clickAnim = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (clickAnim != null) {
            id = IdRes.divider;
            // divider is looked up without a cast, so a view of any type with this ID is accepted.
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = IdRes.language_check;
                ImageView languageCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (languageCheck != null) {
                    id = IdRes.language_icon;
                    ImageView languageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (languageIcon != null) {
                        id = IdRes.language_name;
                        TextView languageName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (languageName != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // here, after all five children were found.
                            return new RowBinding((ConstraintLayout) rootView, clickAnim, divider, languageCheck,
                                    languageIcon, languageName, 0);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The holder, photo, subtitle and title go to primaryView through quaternaryView, and the
     * view-contact-details text goes to titleText. The result is variant 2, whose root getRoot
     * casts to MaterialCardView.
     */
    public static RowBinding bindVcard(View rootView) {
        int id;
        id = ResourceIds.vcard_attachment_holder;
        LinearLayout vcardAttachmentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (vcardAttachmentHolder != null) {
            id = ResourceIds.vcard_photo;
            AppCompatImageView vcardPhoto = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vcardPhoto != null) {
                id = ResourceIds.vcard_subtitle;
                AppCompatTextView vcardSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (vcardSubtitle != null) {
                    id = ResourceIds.vcard_title;
                    AppCompatTextView vcardTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (vcardTitle != null) {
                        id = ResourceIds.view_contact_details;
                        AppCompatTextView viewContactDetails = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (viewContactDetails != null) {
                            // The MaterialCardView cast must succeed here, because getRoot's case
                            // 2 casts to the same type.
                            return new RowBinding((MaterialCardView) rootView, vcardAttachmentHolder, vcardPhoto,
                                    vcardSubtitle, vcardTitle, viewContactDetails, 2);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * tv_theme_help_content is checked but not kept, so titleText ends up holding the help title.
     * The result is variant 6 with a LinearLayout root.
     */
    public static RowBinding bindRating(View rootView) {
        int id;
        id = ResourceIds.ll_rate;
        LinearLayout llRate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (llRate != null) {
            id = ResourceIds.rating_bar;
            RatingBar ratingBar = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingBar != null) {
                id = ResourceIds.tv_rate;
                MyTextView tvRate = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvRate != null) {
                    id = ResourceIds.tv_rating;
                    MyTextView tvRating = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvRating != null) {
                        id = ResourceIds.tv_theme_help_content;
                        if ((MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                            id = ResourceIds.tv_theme_help_title;
                            MyTextView tvThemeHelpTitle = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvThemeHelpTitle != null) {
                                // The rate layout, rating bar, rate text and rating text fill
                                // primaryView through quaternaryView in that order.
                                return new RowBinding((LinearLayout) rootView, llRate, ratingBar,
                                        tvRate, tvRating, tvThemeHelpTitle, 6);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds the ID that failed, so the message
        // names that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // The cases follow the constructors and bind methods: 0, 3 and 5 are ConstraintLayout; 1,
        // 4 and 6 are LinearLayout; 2 is MaterialCardView; 7 is ScrollView. Variant 8 and any
        // unknown value fall to the LinearLayout default. Example: bindRating's variant 6 returns
        // the LinearLayout it was built from.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (MaterialCardView) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (LinearLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            case 7:
                return (ScrollView) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

}
