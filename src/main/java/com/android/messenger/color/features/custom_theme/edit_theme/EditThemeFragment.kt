/*
 * A theme editor screen: five option rows each open a bottom-sheet editor for one part of the
 * current theme, and the edits come back through result listeners on the child fragment manager.
 * Every row first checks the network, and shows a network sheet instead when offline. The view
 * model's flows drive the rest of the screen: a two-card preview list, the save button's color and
 * click handler, the visible rows for the selected tab, and navigation once a save finishes.
 * Banner ads are shown only when the user owns no product and remote config names this screen. The
 * binding from createBinding and the adapter set in onViewCreated must both exist before
 * applyTabVisibility runs.
 */
package com.android.messenger.color.features.custom_theme.edit_theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppBillingClient
import app.conversation.listeners.ClickHandler
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.views.ItemEditTheme
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.custom_theme.background.BackgroundChatFragment
import com.android.messenger.color.features.custom_theme.background.BackgroundHomeFragment
import com.android.messenger.color.features.custom_theme.bubble_chat.BubbleChatFragment
import com.android.messenger.color.features.custom_theme.color_text.ColorTextFragment
import com.android.messenger.color.features.custom_theme.edit_preview.BottomSheetNetwork
import com.hk.draberex.ads.billing.purchasedListFlow
import com.hk.draberex.ads.provider.base.AdsViewHelper
import com.hk.draberex.ads.provider.base.BaseAdsType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditThemeBinding
import theme.edit.support.BundleResultListener
import theme.edit.support.SaveThemeClickListener
import theme.edit.support.ThemeDetailAdapter
import edittheme.ThemeDragCallback
import theme.AppLogger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import res.R
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import settings.LanguageSettings

@AndroidEntryPoint
class EditThemeFragment : Hilt_EditThemeFragment<FragmentEditThemeBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_edit_theme
    /**
     * The ad setup in onViewCreated searches remote-config strings for this same literal, so
     * changing one without the other changes whether banners appear here.
     */
    override val screen: String get() {
        return "theme_edit_screen"
    }

    val viewModel: EditThemeViewModel by viewModels()

    /**
     * Assigned in onViewCreated. applyTabVisibility reads it, so calling that method before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var editThemeAdapter: ThemeDetailAdapter

    /**
     * Back is consumed (returns true) and the save sheet is offered only while both flags hold.
     * firstLoad is cleared after an existing theme is saved, so a later back press falls through
     * to the default handling.
     */
    override fun onBack(): Boolean {
        if (viewModel.hasUnsavedChanges.value && viewModel.firstLoad) {
            showSaveBottomSheet()
            return true
        } else {
            return super.onBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.previewToolbar.setNavigationBackClick(ClickHandler(this, 13))

        // All five rows follow the same pattern. Sheets are shown on childFragmentManager so that
        // their results reach the child-manager listeners registered further down.
        binding.itemBackgroundChat.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkBottomSheet(this@EditThemeFragment)
            } else {
                pushActionEvent("click", "btn_background")

                // If the view model has no theme data yet, the click does nothing. The sheet color
                // is the app's primary color, or the colorPrimary resource when that is absent.
                viewModel.themeData.value.data?.let { theme ->
                    val color = themeAppModel?.primaryColor?.value
                        ?: resources.getColor(R.color.colorPrimary, null)
                    val bundle = Bundle().apply {
                        putInt("color_theme", color)
                        putParcelable("themeDetail", theme)
                    }
                    val fragment = BackgroundChatFragment().apply {
                        arguments = bundle
                    }
                    fragment.show(childFragmentManager, "BackgroundChatFragment")
                }

                pushActionEvent(
                    "click", "btn_background"
                )
            }

        }

        // The bubble editor receives only the theme detail, with no accent color.
        binding.itemBubble.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkBottomSheet(this)
            } else {
                pushActionEvent("click", "btn_bubble")
                viewModel.themeData.value.data?.let { theme ->
                    val fragment = BubbleChatFragment()
                    fragment.arguments = Bundle().apply {
                        putParcelable("themeDetail", theme)
                    }
                    fragment.show(childFragmentManager, "")
                }
            }

        }

        // Unlike the background and bubble rows, this one opens even without theme data, falling
        // back to white. Type 1 separates it from the home text editor, which sends type 2.
        binding.itemTextFont.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkBottomSheet(this)
            } else {
                pushActionEvent("click", "btn_text")
                val text: String = viewModel.themeData.value.data?.theme?.textContentColor
                    ?: "#FFFFFF"
                val bundle = Bundle().apply {
                    putString("color", text)
                    putInt("type", 1)
                }
                val fragment = ColorTextFragment().apply {
                    arguments = bundle
                }
                fragment.show(childFragmentManager, "")
            }
        }

        binding.itemBackgroundHome.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkBottomSheet(this)
            } else {
                pushActionEvent("click", "btn_background_home")
                viewModel.themeData.value.data?.let { theme ->
                    val color = themeAppModel?.primaryColor?.value
                        ?: resources.getColor(R.color.colorPrimary, null)
                    val bundle = Bundle().apply {
                        putInt("color_theme", color)
                        putParcelable("themeDetail", theme)
                    }
                    val fragment = BackgroundHomeFragment().apply {
                        arguments = bundle
                    }
                    fragment.show(childFragmentManager, "BackgroundHomeFragment")
                }

            }

        }

        binding.itemTextFontHome.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkBottomSheet(this)
            } else {
                pushActionEvent("click", "btn_text")
                // The stored conversation color wins when present. Otherwise the default follows
                // the system mode: in dark mode with no stored color the sheet gets "#FFFFFF", in
                // light mode "#000000".
                val text: String = if (context?.isDarkTheme() == true) {
                    "#FFFFFF"
                } else {
                    "#000000"
                }
                val text2: String =
                    viewModel.themeData.value.data?.theme?.textConversationColor ?: text
                val bundle = Bundle().apply {
                    putString("color", text2)
                    putInt("type", 2)
                }
                val fragment = ColorTextFragment().apply {
                    arguments = bundle
                }
                fragment.show(childFragmentManager, "ColorTextFragment")
            }

        }

        // Phones start with card 0 selected. Tablets start with -1, so no card is highlighted, and
        // applyTabVisibility returns early there, so that selection never changes.
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val selectedIndex = if (isTablet) -1 else 0

        editThemeAdapter = ThemeDetailAdapter(ThemeDetailAdapter.DIFF_CALLBACK).apply {
            this.selectedPosition = selectedIndex
        }
        binding.cardPreview.adapter = editThemeAdapter

        ThemeDragCallback(this, isTablet).attachToRecyclerView(binding.cardPreview)

        // The same theme is submitted twice, one card per tab index, so selectedPosition 0 or 1
        // highlights one of them. A null data value leaves the previous list in place.
        viewModel.themeData.collectWhenActive(viewLifecycleOwner) {
            val data = it.data
            if (data != null) {
                editThemeAdapter.submitList(listOf(data, data))
            }
        }

        // Each emission installs a new save click listener carrying the current flag. When the
        // flag is true, the button follows the theme's color. When it is false, the button is
        // greyed with neutral500 and the default text color.
        viewModel.hasUnsavedChanges.collectWhenActive(viewLifecycleOwner) {
            binding.tvSave.setOnClickListener(SaveThemeClickListener(this, it))
            if (it) {
                viewModel.themeDetailFlow.collectWhenActive(viewLifecycleOwner) {
                    // The theme's color string is parsed with toColor, and a null color uses the
                    // default from LanguageSettings.
                    binding.tvSave.background.applyColorFilter(
                        it.theme.color?.toColor() ?: LanguageSettings.defaultColor(resources)
                    )
                    context?.let {
                        binding.tvSave.setTextColor(AppLogger.textColor(it))
                    }
                }
            } else {
                binding.tvSave.setTextColor(LanguageSettings.defaultTextColor(resources))
                binding.tvSave.background.applyColorFilter(
                    resources.getColor(
                        R.color.neutral500, null
                    )
                )
            }
        }

        // The branch is chosen by the enum constant's ordinal, so reordering the state enum
        // changes which case runs here. Ordinal 2 finishes the screen, ordinal 3 shows the
        // download-failure toast, and all other ordinals are ignored.
        viewModel.saveStateFlow.collectWhenActive(viewLifecycleOwner) {
            when (it.state.ordinal) {
                2 -> {
                    val data = it.data
                    // The check reads themeData, not the saved data. With id -1 the draft is reset
                    // and the screen navigates up without posting any result. Otherwise a null
                    // saved theme means nothing happens at all.
                    if (viewModel.themeData.value.data?.theme?.themeId == -1L) {
                        findNavController().navigateUp()
                        viewModel.resetDraftTheme()
                    } else {
                        data?.let { theme ->
                            viewModel.resetDraftTheme()
                            // The saved theme is handed to the previous screen under
                            // request_key_custom_preview. firstLoad is cleared before popping, so
                            // onBack no longer intercepts.
                            setFragmentResult(
                                result = bundleOf(
                                    Pair("bundle_key_theme", theme)
                                ), requestKey = "request_key_custom_preview"
                            )
                            viewModel.firstLoad = false
                            findNavController().popBackStackWithAds()
                        }
                    }
                }

                3 -> {
                    context?.let {
                        it.toast(getString(R.string.download_fail))
                    }
                }

                else -> {}

            }

        }

        // When a primary color exists, the toolbar is tinted with it at 0.5 alpha and each row
        // icon at full strength. Otherwise the layout's own colors remain.
        themeAppModel?.primaryColor?.value?.let {
            binding.previewToolbar.background.applyColorFilter(it.toAlpha(0.5f))
            for (view in listOf(
                binding.itemBackgroundChat,
                binding.itemBubble,
                binding.itemTextFont,
                binding.itemBackgroundHome,
                binding.itemTextFontHome
            )) {
                view.binding.icon.background.applyColorFilter(it)
            }
        }
        // The config checks use substring matching. For example, a value of
        // "home,theme_edit_screen" enables the banner, and if the collapse config also contains
        // the name, the collapsible banner type is used.
        val isNoAds = AppBillingClient.getInstance().hasOwnedProduct()
        if (isNoAds.not()) {
            val configKey =
                FirebaseConfigUtil.getStringConfigs("enable_banner_on_screen", "")
            if (configKey.isNotEmpty() && configKey.contains("theme_edit_screen") && activity != null) {
                val configCollapse =
                    FirebaseConfigUtil.getStringConfigs("enable_collapse_banner_on_screen", "")
                if (configCollapse.isNotEmpty() && configCollapse.contains("theme_edit_screen")) {
                    AdsViewHelper.showAds(
                        this,
                        binding.adsContentContainer, adsType = BaseAdsType.BANNER_COLLAPSE
                    )
                } else {
                    AdsViewHelper.showAds(
                        this,
                        binding.adsContentContainer, adsType = BaseAdsType.BANNER
                    )
                }
                // Runs in the view's lifecycle scope, so it is cancelled with the view. An
                // emission of true hides the container and false shows it, so the banner can
                // disappear while the screen is open.
                viewLifecycleOwner.lifecycleScope.launch {
                    AppBillingClient.getInstance().purchasedListFlow()
                        .collectLatest {
                            binding.adsContentContainer.visibility =
                                if (!it) View.VISIBLE else View.GONE
                        }
                }
            } else {
                binding.adsContentContainer.beGone()
            }
        } else {
            binding.adsContentContainer.beGone()
        }
        // These four listeners receive what the editor sheets post on the child manager. The
        // request keys must match the posted keys exactly, including case. Binding them to
        // viewLifecycleOwner removes them when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "request_key_custom_color",
            viewLifecycleOwner,
            BundleResultListener(this, 0)
        )
        childFragmentManager.setFragmentResultListener(
            "request_key_custom_bubble",
            viewLifecycleOwner,
            BundleResultListener(this, 1)
        )
        childFragmentManager.setFragmentResultListener(
            "request_key_custom_wallpaper_CHAT",
            viewLifecycleOwner,
            BundleResultListener(this, 2)
        )
        childFragmentManager.setFragmentResultListener(
            "request_key_custom_wallpaper_home",
            viewLifecycleOwner,
            BundleResultListener(this, 3)
        )
        // Applied once directly as well, so row visibility and card selection are set during
        // onViewCreated rather than waiting for the collector.
        viewModel.tabIndexFlow.collectWhenActive(viewLifecycleOwner) {
            applyTabVisibility(it)
        }
        applyTabVisibility(viewModel.tabIndexFlow.value)

        // Id -1 marks a theme not yet stored, which gets the DIY title. updateFontTitle is called
        // after setTitle.
        if (viewModel.themeDetailFlow.value.theme.themeId == -1L) {
            binding.previewToolbar.setTitle(getString(R.string.diy_theme))
            binding.previewToolbar.updateFontTitle()
        }

    }

    override val showInterConfigKey: String get() {
        return "inter_edit_theme"
    }

    /**
     * Inflates the layout by hand, resolves each required view, and throws a NullPointerException
     * naming the missing resource. The result is also stored in binding before being returned.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEditThemeBinding {
        val v = inflater.inflate(R.layout.fragment_edit_theme, container, false)
        // Every child view of the layout is required
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(v.resources.getResourceName(id))
        )
        val adsContentContainer = v.findViewById<FrameLayout>(R.id.ads_content_container)
            ?: missingView(R.id.ads_content_container)
        val cardPreview = v.findViewById<RecyclerView>(R.id.card_preview)
            ?: missingView(R.id.card_preview)
        val divider = v.findViewById<View>(R.id.divider)
            ?: missingView(R.id.divider)
        val itemBackgroundChat = v.findViewById<ItemEditTheme>(R.id.item_background_chat)
            ?: missingView(R.id.item_background_chat)
        val itemBackgroundHome = v.findViewById<ItemEditTheme>(R.id.item_background_home)
            ?: missingView(R.id.item_background_home)
        val itemBubble = v.findViewById<ItemEditTheme>(R.id.item_bubble)
            ?: missingView(R.id.item_bubble)
        val itemTextFont = v.findViewById<ItemEditTheme>(R.id.item_text_font)
            ?: missingView(R.id.item_text_font)
        val itemTextFontHome = v.findViewById<ItemEditTheme>(R.id.item_text_font_home)
            ?: missingView(R.id.item_text_font_home)
        // Checked for presence only; this view is not passed into the binding.
        v.findViewById<LinearLayout>(R.id.ll_container)
            ?: missingView(R.id.ll_container)
        val previewToolbar = v.findViewById<MyToolbar>(R.id.preview_toolbar)
            ?: missingView(R.id.preview_toolbar)
        val tvSave = v.findViewById<MyTextView>(R.id.tv_save)
            ?: missingView(R.id.tv_save)
        // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
        // The arguments must follow the binding constructor's order.
        binding = FragmentEditThemeBinding(
            v as ConstraintLayout,
            adsContentContainer,
            cardPreview,
            divider,
            itemBackgroundChat,
            itemBackgroundHome,
            itemBubble,
            itemTextFont,
            itemTextFontHome,
            previewToolbar,
            tvSave
        )

        return binding
    }

    /**
     * Opens the save sheet in the theme's accent color. isUpdate is true only for a CUSTOM theme
     * that already has an id: custom id 5 gives true, a new theme with id -1 gives false, and any
     * other style gives false. The flag is passed under is_show_update_current.
     */
    fun showSaveBottomSheet() {
        val color = themeAppModel?.primaryColor?.value
            ?: resources.getColor(R.color.colorPrimary, null)
        val isUpdate = viewModel.themeDetailFlow.value.theme.themeStyle == EntityType.CUSTOM
                && viewModel.themeDetailFlow.value.theme.themeId != -1L
        val bundle = Bundle().apply {
            putInt("color_theme", color)
            putBoolean("is_show_update_current", isUpdate)
        }

        val modalSheet = SaveBottomSheetFragment().apply {
            arguments = bundle
        }
        modalSheet.show(
            childFragmentManager,
            "SaveBottomSheetFragment"
        )
    }

    /**
     * On tablets this returns before touching rows or selection. Index 0 shows the chat rows and 1
     * the home rows. Any other value leaves visibility unchanged but still becomes
     * selectedPosition.
     */
    fun applyTabVisibility(k: Int) {
        if (resources.getBoolean(R.bool.is_tablet)) return

        // 0 shows the chat items, 1 the home items
        when (k) {
            0 -> {
                binding.itemBackgroundChat.beVisible()
                binding.itemBubble.beVisible()
                binding.itemTextFont.beVisible()
                binding.itemBackgroundHome.beGone()
                binding.itemTextFontHome.beGone()
            }

            1 -> {
                binding.itemBackgroundChat.beGone()
                binding.itemBubble.beGone()
                binding.itemTextFont.beGone()
                binding.itemBackgroundHome.beVisible()
                binding.itemTextFontHome.beVisible()
            }
        }
        // Both the old and new positions are rebound so the highlight moves. For example, 0 to 1
        // refreshes items 0 and 1, and an unchanged index refreshes the same item twice.
        val adapter = editThemeAdapter
        val oldIndex = adapter.selectedPosition
        adapter.selectedPosition = k
        adapter.notifyItemChanged(oldIndex)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }

    companion object {
        /**
         * Takes the fragment explicitly so the row click lambdas can call it. The sheet uses the
         * primary color, with the colorPrimary resource as fallback, and is shown on that
         * fragment's child manager.
         */
        fun showNetworkBottomSheet(themeFragment: EditThemeFragment) {
            val color = themeFragment.themeAppModel?.primaryColor?.value
                ?: themeFragment.resources.getColor(R.color.colorPrimary, null)
            val bundle = Bundle().apply {
                putInt("color_theme", color)
            }

            val modalSheet = BottomSheetNetwork().apply {
                arguments = bundle
            }
            modalSheet.show(
                themeFragment.childFragmentManager,
                "NetworkBottomSheetFragment"
            )
        }
    }

}
