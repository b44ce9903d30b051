/*
 * Keeps the views of one of two layouts. Variant 0 is built from frames, a checkbox, a dots
 * indicator, an included country item binding, texts, an animation and a pager. Variant 1 is a
 * card that previews eight messages and has fab, search, background and bottom bar images. inflate
 * builds the preview list item, checks in a fixed order that every required child exists, and
 * constructs only variant 1 from the root and twelve of those children. The shared fields take
 * each layout's views by position, and getRoot uses variant to cast rootView back to its root
 * type.
 */
package app.conversation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.base_simple.views.ItemMessagePreview;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.card.MaterialCardView;
import com.hk.draberex.startpage.startpage.dotsindicator.SimpleDotsIndicator;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

// One class serves two layouts; the variant tells which views the fields hold and the type of the root.
public final class MessagePreviewBinding implements ViewBinding {

    /**
     * 0 means the ConstraintLayout layout and 1 means the MaterialCardView card. The value decides
     * what each field below holds and how getRoot casts rootView.
     */
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Holds the first frame in variant 0 and the conversations fab image in variant 1.
     */
    public final View fabIcon;
    /**
     * Typed FrameLayout so that it can hold variant 0's plain FrameLayout and variant 1's
     * CardView, since CardView extends FrameLayout.
     */
    public final FrameLayout searchCard;
    public final View backgroundImage;
    public final View messagePreview1;
    public final View messagePreview2;
    /**
     * Typed ViewGroup because variant 0 stores a LinearLayout here and variant 1 stores the third
     * message preview.
     */
    public final ViewGroup messagePreview3;
    /**
     * Typed Object because variant 0 puts an IncludeCountryItemLayoutBinding here, which is a
     * binding and not a view. Variant 1 puts the fourth message preview here.
     */
    public final Object messagePreview4;
    /**
     * Holds the fourth frame in variant 0 and the bottom bar image in variant 1.
     */
    public final View bottomBarIcon;
    public final View messagePreview5;
    public final View messagePreview6;
    public final View messagePreview7;
    /**
     * Holds variant 0's ViewPager2 or variant 1's eighth message preview, both of which are
     * ViewGroups.
     */
    public final ViewGroup messagePreview8;

    public MessagePreviewBinding(ConstraintLayout rootView, FrameLayout firstFrame, FrameLayout secondFrame,
                                 FrameLayout thirdFrame, ImageView image, CheckBox checkBox,
                                 SimpleDotsIndicator dotsIndicator, LinearLayout content,
                                 IncludeCountryItemLayoutBinding includedLayout, FrameLayout fourthFrame,
                                 TextView firstText, TextView secondText, LottieAnimationView animation,
                                 ViewPager2 pager) {
        // Maps the variant 0 views into the shared fields by position. The first three frames go
        // to fabIcon, searchCard and backgroundImage, the fourth frame to bottomBarIcon, and the
        // checkbox through the pager to messagePreview1 to messagePreview8.
        variant = 0;
        this.rootView = rootView;
        fabIcon = firstFrame;
        searchCard = secondFrame;
        backgroundImage = thirdFrame;
        messagePreview1 = checkBox;
        messagePreview2 = dotsIndicator;
        messagePreview3 = content;
        messagePreview4 = includedLayout;
        bottomBarIcon = fourthFrame;
        messagePreview5 = firstText;
        messagePreview6 = secondText;
        messagePreview7 = animation;
        messagePreview8 = pager;
    }

    public MessagePreviewBinding(MaterialCardView rootView, ImageView fabIcon, CardView searchCard,
                                 ImageView backgroundImage, ImageView bottomBarIcon, ItemMessagePreview message1,
                                 ItemMessagePreview message2, ItemMessagePreview message3,
                                 ItemMessagePreview message4, ItemMessagePreview message5,
                                 ItemMessagePreview message6, ItemMessagePreview message7,
                                 ItemMessagePreview message8) {
        // In variant 1, the four images keep the fields named after them. The eight previews go to
        // messagePreview1 through messagePreview8 in order, so messagePreviewN is the Nth preview.
        variant = 1;
        this.rootView = rootView;
        this.fabIcon = fabIcon;
        this.searchCard = searchCard;
        this.backgroundImage = backgroundImage;
        this.bottomBarIcon = bottomBarIcon;
        messagePreview1 = message1;
        messagePreview2 = message2;
        messagePreview3 = message3;
        messagePreview4 = message4;
        messagePreview5 = message5;
        messagePreview6 = message6;
        messagePreview7 = message7;
        messagePreview8 = message8;
    }

    /**
     * Runs 23 lookups in a fixed order. Twelve children are kept for the binding, and the other
     * eleven only have to be present. Nesting means each lookup runs only if every earlier one
     * succeeded.
     */
    public static MessagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the new tree is not added to parent. parent only supplies the
        // layout params, and the caller decides where the returned root goes.
        View rootView = inflater.inflate(LayoutRes.item_preview_list_message, parent, false);
        int id;
        // Each step stores the ID it is about to look up before it calls the lookup. After any
        // failure, id therefore holds the missing child's ID for the message at the end.
        id = ResourceIds.contact;
        // contact must exist, but the view found is not kept in the binding.
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
            id = ResourceIds.conversations_fab;
            ImageView conversationsFab = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (conversationsFab != null) {
                id = ResourceIds.cv_search;
                CardView cvSearch = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (cvSearch != null) {
                    id = ResourceIds.image_background_holder;
                    ImageView imageBackgroundHolder = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (imageBackgroundHolder != null) {
                        id = ResourceIds.iv_badge_message;
                        // iv_badge_message, like contact, is checked for presence only.
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                            id = ResourceIds.iv_bottom_bar;
                            ImageView ivBottomBar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (ivBottomBar != null) {
                                id = ResourceIds.iv_dots;
                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                    id = ResourceIds.main_view;
                                    // Each of these casts runs on the found view. A child of
                                    // another type with this ID throws ClassCastException here
                                    // instead of reaching the missing-view error.
                                    if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                        id = ResourceIds.message;
                                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                            id = ResourceIds.messsage_1;
                                            // The eight previews are looked up in order from 1 to
                                            // 8. If the sixth is missing, for example, the five
                                            // previews found earlier are dropped and the exception
                                            // names messsage_6.
                                            ItemMessagePreview messssage1 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (messssage1 != null) {
                                                id = ResourceIds.messsage_2;
                                                ItemMessagePreview messssage2 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (messssage2 != null) {
                                                    id = ResourceIds.messsage_3;
                                                    ItemMessagePreview messssage3 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (messssage3 != null) {
                                                        id = ResourceIds.messsage_4;
                                                        ItemMessagePreview messssage4 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (messssage4 != null) {
                                                            id = ResourceIds.messsage_5;
                                                            ItemMessagePreview messssage5 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (messssage5 != null) {
                                                                id = ResourceIds.messsage_6;
                                                                ItemMessagePreview messssage6 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (messssage6 != null) {
                                                                    id = ResourceIds.messsage_7;
                                                                    ItemMessagePreview messssage7 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (messssage7 != null) {
                                                                        id = ResourceIds.messsage_8;
                                                                        ItemMessagePreview messssage8 = (ItemMessagePreview) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (messssage8 != null) {
                                                                            // The last six lookups (more, theme, tv_contact,
                                                                            // tv_mess, tv_more, tv_theme) only confirm that
                                                                            // those views exist. None of them reaches the
                                                                            // binding.
                                                                            id = ResourceIds.more;
                                                                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                id = ResourceIds.theme;
                                                                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                    id = ResourceIds.tv_contact;
                                                                                    if ((MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                        id = ResourceIds.tv_mess;
                                                                                        if ((MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                            id = ResourceIds.tv_more;
                                                                                            if ((MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                id = ResourceIds.tv_theme;
                                                                                                if ((MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                    // Reached only when all 23 lookups succeed. The root
                                                                                                    // is cast to MaterialCardView, so a layout with any
                                                                                                    // other root type throws ClassCastException here.
                                                                                                    return new MessagePreviewBinding((MaterialCardView) rootView,
                                                                                                            conversationsFab, cvSearch, imageBackgroundHolder,
                                                                                                            ivBottomBar, messssage1, messssage2, messssage3,
                                                                                                            messssage4, messssage5, messssage6, messssage7,
                                                                                                            messssage8);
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
                }
            }
        }
        // Any null lookup falls through to this point. getResourceName turns the last assigned ID
        // into its package:type/entry name. Example: a missing iv_dots stops the chain at the
        // seventh lookup, leaving id at iv_dots.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Variant 0 roots are ConstraintLayouts. Any other value is treated as the card root,
        // which matches the variant that inflate builds.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (MaterialCardView) rootView;
        }
    }

}
