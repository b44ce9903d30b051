/*
 * Shows a settings screen with a profile header (avatar, name, phone), a list of setting rows and
 * either a native ad slot or an upgrade card, chosen from purchase state and remote flags.
 * createBinding inflates the layout and fails fast on any missing child. onCreate reads the
 * native-ad flag once. onViewCreated loads the stored profile, wires the pick-and-crop image
 * launchers, the ad or upsell area and every click listener, and onResume recomputes badges and
 * upsell visibility. Font-size events arrive over EventBus between registration in onViewCreated
 * and unregistration in onDestroyView.
 */
package com.android.messenger.color.features.more

import app.adconfig.NativeAdConfig
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import appcontext.AppContextHolder
import app.billing.AppBillingClient
import app.binding.CardBinding
import bindings.MoreBinding
import com.android.messenger.color.R
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.getUserEntity
import com.android.messenger.color.core.datastore.saveUserEntity
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.models.user.UserEntity
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.core.ui.views.custom.ItemSetting
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.image.loadAvatarCrop
import com.android.messenger.color.core.utility.image.loadImageCenterCrop
import com.android.messenger.color.core.utility.image.resultCropImage
import com.android.messenger.color.core.utility.image.resultImage
import com.android.messenger.color.features.extensions.isAdsEnabled
import com.google.android.material.imageview.ShapeableImageView
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import app.res4.ResourceIds
import events.FontSizeEvent
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.more.MoreMenuClickListener
import androidx.core.graphics.Insets
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import org.greenrobot.eventbus.ThreadMode
import ads.RemoteConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.view.WindowInsetsCompat

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment<MoreBinding>() {
    /**
     * Scoped to the parent fragment, so the instance is shared with any sibling using the same
     * owner. requireParentFragment throws IllegalStateException if this fragment is not nested in
     * another.
     */
    private val moreViewModel by viewModels<MoreViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override val screen: String
        get() = "more_screen"

    override val showInterConfigKey: String
        get() = "inter_more_setting"

    /**
     * Declared lateinit and assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultImageLauncher: ActivityResultLauncher<Intent>

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Must stay in sync with the layout inflated in createBinding, which uses the same resource.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_more
    }

    /**
     * Profile read from shared preferences in onViewCreated; stays null when nothing is stored,
     * which skips the header fill-in and leaves the crop callback with null name and phone fields.
     */
    private var userEntity: UserEntity? = null
    private var eventBus: EventBus? = null
    /**
     * Read once per fragment instance, so a remote change to enable_native_setting applies only
     * after the fragment is recreated.
     */
    private var nativeSettingEnabled = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoreBinding {
        // Inflated with attachToRoot false; the root is later cast to ScrollView, so a layout with
        // another root type fails with ClassCastException.
        val view = inflater.inflate(R.layout.fragment_more, container, false)

        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> requireChild(parent: View, id: Int): T =
            androidx.viewbinding.ViewBindings.findChildViewById(parent, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        val adFrame = requireChild<FrameLayout>(view, R.id.ad_frame)
        val advanceSetting = requireChild<ItemSetting>(view, R.id.advance_setting)
        val appearance = requireChild<ItemSetting>(view, R.id.appearance)
        val archiveSetting = requireChild<ItemSetting>(view, R.id.archive_setting)
        val avatar = requireChild<ShapeableImageView>(view, R.id.avatar)
        val changePhoto = requireChild<ImageView>(view, R.id.change_photo)
        val fontSetting = requireChild<MyTextView>(view, R.id.font_setting)
        val ivBadge = requireChild<ImageView>(view, R.id.iv_badge)
        val languageSetting = requireChild<ItemSetting>(view, R.id.language_setting)
        val myTheme = requireChild<MyTextView>(view, R.id.my_theme)
        val nameUser = requireChild<MyTextView>(view, R.id.name_user)
        val phoneNumber = requireChild<MyTextView>(view, R.id.phone_number)
        val privacyPolicies = requireChild<ItemSetting>(view, R.id.privacy_policies)
        val privateSetting = requireChild<ItemSetting>(view, R.id.private_setting)
        val rating = requireChild<ItemSetting>(view, R.id.rating)
        val removeAds = requireChild<ItemSetting>(view, R.id.remove_ads)
        val securitySetting = requireChild<ItemSetting>(view, R.id.security_setting)
        val sticker = requireChild<MyTextView>(view, R.id.sticker)
        val termOfUse = requireChild<ItemSetting>(view, R.id.term_of_use)
        val tvAboutUs = requireChild<MyTextView>(view, R.id.tv_about_us)
        val tvEdit = requireChild<MyTextView>(view, R.id.tv_edit)
        val tvGeneral = requireChild<MyTextView>(view, R.id.tv_general)

        val upgradeProView = requireChild<View>(view, R.id.upgrade_pro)
        // These lookups only check that the included card has its children; the results are
        // discarded and only the card view goes into CardBinding.
        requireChild<ImageView>(upgradeProView, R.id.iv_logo)
        requireChild<TextView>(upgradeProView, R.id.upgrade)
        // The included view must be a CardView, otherwise the cast throws before the binding is
        // built.
        val upgradePro = CardBinding(upgradeProView as CardView, 0)

        val blackFridayView = requireChild<View>(view, R.id.upgrade_pro_black_friday)
        requireChild<ImageView>(blackFridayView, R.id.iv_logo)
        requireChild<LinearLayout>(blackFridayView, R.id.ll_content)
        requireChild<TextView>(blackFridayView, R.id.upgrade)
        val upgradeProBlackFriday = CardBinding(blackFridayView as CardView, 1)

        // Argument order must match the MoreBinding constructor, since every view is passed by
        // position.
        _binding = MoreBinding(
            view as ScrollView,
            adFrame,
            advanceSetting,
            appearance,
            archiveSetting,
            avatar,
            changePhoto,
            fontSetting,
            ivBadge,
            languageSetting,
            myTheme,
            nameUser,
            phoneNumber,
            privacyPolicies,
            privateSetting,
            rating,
            removeAds,
            securitySetting,
            sticker,
            termOfUse,
            tvAboutUs,
            tvEdit,
            tvGeneral,
            upgradePro,
            upgradeProBlackFriday
        )
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is consulted only in the branch of onViewCreated where the upgrade-pro flag is
        // off.
        nativeSettingEnabled = FirebaseConfigUtil.getBooleanConfigs("enable_native_setting")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so refreshFontSize does not run against a
        // destroyed view.
        eventBus?.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // The edit badge shows until tvEdit's click stores false under key.badge.more.edit;
            // the default true means a fresh install shows it.
            ivBadge.beVisibleIf(
                getSharedPrefs(AppContextHolder.appContext())?.getBoolean("key.badge.more.edit", true) as Boolean
            )
            removeAds.setIsBadge(
                getSharedPrefs(AppContextHolder.appContext())?.getBoolean("key.badge.remove_ads", true) as Boolean
            )
            // Removal row shows only for non-owners while the upgrade-pro flag is off, so it never
            // appears together with either upgrade card.
            removeAds.beVisibleIf(
                !AppBillingClient.getInstance().hasOwnedProduct() &&
                    !FirebaseConfigUtil.getBooleanConfigs("enable_upgrade_pro_setting")
            )
            // Upgrade visibility example: a non-owner with the upgrade-pro flag on and is_sale_off
            // false sees upgradePro; flip is_sale_off to true and only upgradeProBlackFriday
            // shows. Owners see neither card.
            upgradePro.root.beVisibleIf(
                !AppBillingClient.getInstance()
                    .hasOwnedProduct() && (FirebaseConfigUtil.getBooleanConfigs("enable_upgrade_pro_setting") && !RemoteConfig.getInstance()
                    .getBoolean("is_sale_off"))
            )
            upgradeProBlackFriday.root.beVisibleIf(
                !AppBillingClient.getInstance()
                    .hasOwnedProduct() && (FirebaseConfigUtil.getBooleanConfigs("enable_upgrade_pro_setting") && RemoteConfig.getInstance()
                    .getBoolean("is_sale_off"))
            )
            // The aggregate key.badge.more is cleared only once both the edit badge and the
            // remove-ads badge have been dismissed; if either is still true nothing is written.
            if (!(getSharedPrefs(AppContextHolder.appContext())?.getBoolean(
                    "key.badge.more.edit",
                    true
                ) as Boolean) && !(getSharedPrefs(AppContextHolder.appContext())?.getBoolean(
                    "key.badge.remove_ads",
                    true
                ) as Boolean)
            ) {
                getSharedPrefs(AppContextHolder.appContext()).set("key.badge.more", false)
                themeAppModel?.isEnabled?.value = true
            }
        }
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        statusBarInsets: Insets?,
        navigationBarsInsets: Insets?,
        keyboardInsets: Insets
    ) {
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        // Example: a status bar inset of 24 px gives a top margin of 24; a null status bar inset
        // gives 0.
        params.topMargin = statusBarInsets?.top ?: 0
        // Bottom margin is forced to 0, so neither the navigation-bar nor the keyboard inset is
        // applied to this view.
        params.bottomMargin = 0
        // Reassigning the params is what makes the view take the new margins.
        rootView.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateFontApApp()

        // Hides the ad slot for owners in both branches below, including the upgrade-pro branch
        // that never touches adFrame itself.
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            binding.adFrame.beGone()
        }

        val bus = EventBus.getDefault()
        eventBus = bus
        try {
            // Registering here and unregistering in onDestroyView ties FontSizeEvent delivery to
            // the view's lifetime.
            bus.register(this)
        } catch (e: Exception) {
            // A failed registration is ignored.
        }
        getSharedPrefs(AppContextHolder.appContext()).getUserEntity()?.let { entity ->
            userEntity = entity
        }
        // On a cropped result the avatar is shown at once and saved together with name, last name
        // and phone taken from userEntity as loaded above, so those fields are kept rather than
        // cleared.
        val resultCropLauncher = resultCropImage { urlAvatar ->
            loadImageCenterCrop(urlAvatar, binding.avatar)
            val entity = UserEntity(
                urlAvatar,
                userEntity?.name,
                userEntity?.lastName,
                userEntity?.phoneNumber
            )
            getSharedPrefs(AppContextHolder.appContext())
                .saveUserEntity(entity)
        }
        // The crop launcher is created first because resultImage takes it as an argument.
        resultImageLauncher = resultImage(resultCropLauncher)
        // This branch runs only when the upgrade-pro flag is on. onResume runs after this
        // and recomputes all three upsell visibilities.
        if (FirebaseConfigUtil.getBooleanConfigs("enable_upgrade_pro_setting")) {
            if (RemoteConfig.getInstance().getBoolean("is_sale_off")) {
                binding.upgradeProBlackFriday.root.beVisible()
                // Both upgrade cards navigate to the same purchase destination; the debounced
                // listener keeps rapid taps from firing it repeatedly.
                binding.upgradeProBlackFriday.root.setDebouncedClickListener {
                    NavHostFragment.findNavController(this@MoreFragment).safeNavigate(ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_purchaseFragment))
                }
            } else {
                binding.upgradePro.root.beVisible()
                binding.upgradePro.root.setDebouncedClickListener {
                    NavHostFragment.findNavController(this@MoreFragment).safeNavigate(ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_purchaseFragment))
                }
            }
        } else {
            // This branch is reached only with the upgrade-pro flag off. A
            // native ad loads only for non-owners and only when enable_native_setting was on at
            // onCreate.
            if (AppBillingClient.getInstance().hasOwnedProduct()) {
                binding.adFrame.beGone()
            } else {
                // The tag matches the screen value, "more_screen".
                binding.adFrame.tag = "more_screen"
                if (nativeSettingEnabled) {
                    // Used only when AppContextHolder holds no native config.
                    val nativeConfig = AppContextHolder.nativeAdConfig ?: NativeAdConfig(
                        NativeType.MEDIUM_NO_MEDIA, null, null, null, null, null, -1, false, -1,
                        FailedNativeType.GONE, null, false, 0, null, null, false, 0, 0,
                        AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false,
                        null, null, null, null, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, null, null, null, false, null
                    )
                    showAds(
                        binding.adFrame,
                        BaseAdsType.NATIVE_MEDIUM,
                        config = nativeConfig
                    )
                }
            }
            // Both upgrade cards are hidden in this branch, leaving onResume to decide only the
            // removal row and the cards again on each resume.
            binding.upgradePro.root.beGone()
            binding.upgradeProBlackFriday.root.beGone()
        }
        binding.apply {
            // The shared click listener picks its action by index.
            changePhoto.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 0))
            languageSetting.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 9))
            advanceSetting.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 10))
            sticker.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 11))
            fontSetting.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 12))
            removeAds.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 13))
            myTheme.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 1))
            privateSetting.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 2))
            archiveSetting.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 3))
            // With no stored profile the header keeps whatever the layout defines.
            userEntity?.let {
                if (!it.avatar.isNullOrEmpty()) {
                    loadImageCenterCrop(it.avatar, avatar)
                } else {
                    // A detached fragment has no context, so a null drawable is passed on.
                    val defaultAvatar = context?.let { ctx ->
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.ic_avatar_default
                        )
                    }
                    loadAvatarCrop(defaultAvatar, avatar)
                }
                // Example: name "Ann" and lastName "Lee" give "Ann Lee"; if either part is null
                // the app name is shown instead, or null when there is no context.
                nameUser.text = if (it.name != null && it.lastName != null) {
                    "${it.name} ${it.lastName}"
                } else {
                    context?.getString(R.string.app_name)
                }
                phoneNumber.text = if (it.phoneNumber != null) it.phoneNumber else ""
            }
            tvEdit.setDebouncedClickListener {
                // Clearing this key hides ivBadge on the next onResume and lets that method clear
                // key.badge.more once the remove-ads badge is also off.
                getSharedPrefs(AppContextHolder.appContext()).set(
                    "key.badge.more.edit",
                    false
                )
                pushActionEvent(
                    "click",
                    "btn_edit"
                )
                NavHostFragment.findNavController(this@MoreFragment).safeNavigateId(R.id.action_homeFragment_to_editProfileFragment)
            }
            // A gone view takes no clicks, so the listener attached below reaches its action only
            // if termOfUse is made visible elsewhere.
            termOfUse.beGone()

            termOfUse.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 4))
            privacyPolicies.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 5))
            appearance.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 6))
            rating.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 7))
            securitySetting.setOnClickListener(MoreMenuClickListener(this@MoreFragment, 8))
        }
    }

    /**
     * Exactly one of the two navigation calls runs: the plain one when isAdsEnabled() returns
     * true, the ads-aware one otherwise.
     */
    fun navigateSafely(navController: NavController, id: Int, args: Bundle?) {
        if (RemoteConfig.getInstance().isAdsEnabled()) {
            navController.safeNavigateId(id, args)
            return
        }
        navController.safeNavigateIdWithAds(id, args)
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFontSize(event: FontSizeEvent) {
        // The event's contents are only logged; every call applies the same fixed values below.
        AppLog.i(event.toString())
        binding.apply {
            // The name gets 24 while the seven text views below get 14.
            nameUser.updateTextSize(24)
            val arrayMyTextView = arrayOf(
                tvGeneral,
                tvAboutUs,
                tvEdit,
                phoneNumber,
                myTheme,
                fontSetting,
                sticker
            )
            for (textView in arrayMyTextView) {
                textView.updateTextSize(14)
            }

            // The ten setting rows refresh their own text rather than taking a size from here.
            val arrayItemSetting = arrayOf(
                privateSetting,
                archiveSetting,
                securitySetting,
                languageSetting,
                appearance,
                advanceSetting,
                privacyPolicies,
                termOfUse,
                rating,
                removeAds
            )
            for (itemSetting in arrayItemSetting) {
                itemSetting.updateTextView()
            }
        }

    }
}
