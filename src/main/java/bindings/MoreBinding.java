/*
 * Holds the more screen's views, all handed in by the caller in one constructor call; nothing is
 * looked up, cast or checked here. The @NonNull marks are lint hints only, so a null argument is
 * stored as it is and fails later, at first use. The root stays private and is reached through
 * getRoot, which returns it typed as ScrollView.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.CardBinding;
import com.android.messenger.color.core.ui.views.custom.ItemSetting;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for layout fragment_more (the "more" tab). MoreFragment.createBinding looks the views up and passes
 * them in; the two upsell cards come as CardBinding.
 */
public final class MoreBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final ItemSetting advanceSetting;
    @NonNull
    public final ItemSetting appearance;
    @NonNull
    public final ItemSetting archiveSetting;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ImageView changePhoto;
    /**
     * fontSetting, myTheme and sticker are MyTextView rather than ItemSetting, so code that
     * handles the ItemSetting rows cannot treat these three the same way.
     */
    @NonNull
    public final MyTextView fontSetting;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ItemSetting languageSetting;
    @NonNull
    public final MyTextView myTheme;
    @NonNull
    public final MyTextView nameUser;
    @NonNull
    public final MyTextView phoneNumber;
    @NonNull
    public final ItemSetting privacyPolicies;
    @NonNull
    public final ItemSetting privateSetting;
    @NonNull
    public final ItemSetting rating;
    @NonNull
    public final ItemSetting removeAds;
    @NonNull
    public final ItemSetting securitySetting;
    @NonNull
    public final MyTextView sticker;
    @NonNull
    public final ItemSetting termOfUse;
    @NonNull
    public final MyTextView tvAboutUs;
    @NonNull
    public final MyTextView tvEdit;
    @NonNull
    public final MyTextView tvGeneral;
    /**
     * upgradePro and upgradeProBlackFriday are each a nested binding over a card's own views
     * rather than a single view, so code reaches the card's parts through them.
     */
    @NonNull
    public final CardBinding upgradePro;
    @NonNull
    public final CardBinding upgradeProBlackFriday;

    /**
     * The parameters follow the fields in alphabetical order after the root. Two neighbouring
     * arguments of the same type, such as the many ItemSetting ones, can be swapped without any
     * compile error.
     */
    public MoreBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adFrame, @NonNull ItemSetting advanceSetting,
            @NonNull ItemSetting appearance, @NonNull ItemSetting archiveSetting, @NonNull ShapeableImageView avatar,
            @NonNull ImageView changePhoto, @NonNull MyTextView fontSetting, @NonNull ImageView ivBadge,
            @NonNull ItemSetting languageSetting, @NonNull MyTextView myTheme, @NonNull MyTextView nameUser,
            @NonNull MyTextView phoneNumber, @NonNull ItemSetting privacyPolicies, @NonNull ItemSetting privateSetting,
            @NonNull ItemSetting rating, @NonNull ItemSetting removeAds, @NonNull ItemSetting securitySetting,
            @NonNull MyTextView sticker, @NonNull ItemSetting termOfUse, @NonNull MyTextView tvAboutUs,
            @NonNull MyTextView tvEdit, @NonNull MyTextView tvGeneral, @NonNull CardBinding upgradePro,
            @NonNull CardBinding upgradeProBlackFriday) {
        // Each field is final and assigned exactly once here, so a binding keeps the same views
        // for its whole life. A screen rebuilt with new views needs a new MoreBinding.
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.advanceSetting = advanceSetting;
        this.appearance = appearance;
        this.archiveSetting = archiveSetting;
        this.avatar = avatar;
        this.changePhoto = changePhoto;
        this.fontSetting = fontSetting;
        this.ivBadge = ivBadge;
        this.languageSetting = languageSetting;
        this.myTheme = myTheme;
        this.nameUser = nameUser;
        this.phoneNumber = phoneNumber;
        this.privacyPolicies = privacyPolicies;
        this.privateSetting = privateSetting;
        this.rating = rating;
        this.removeAds = removeAds;
        this.securitySetting = securitySetting;
        this.sticker = sticker;
        this.termOfUse = termOfUse;
        this.tvAboutUs = tvAboutUs;
        this.tvEdit = tvEdit;
        this.tvGeneral = tvGeneral;
        this.upgradePro = upgradePro;
        this.upgradeProBlackFriday = upgradeProBlackFriday;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
