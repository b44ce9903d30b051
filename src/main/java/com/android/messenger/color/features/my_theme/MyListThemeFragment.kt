/*
 * Shows one tab of the user's themes (used, downloaded or custom) as a grid, with an empty state
 * and a loading overlay. onCreate reads the tab from the arguments, and onViewCreated depends on
 * it, so that order is required. onViewCreated builds the adapter with three callbacks: open a
 * preview, show the default-theme dialog, and request the active theme. It then picks the list
 * flow for the tab and observes the view model's active-theme state. When that state reaches
 * SUCCESS, the fragment navigates to the theme editor.
 */
package com.android.messenger.color.features.my_theme

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.ui.views.decorator.GridItemDecorator
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.features.explore.LoadThemActiveState
import com.android.messenger.color.features.home.HomeViewModel

import app.binding.DialogSetDefaultThemeBinding
import app.binding.FragmentMyThemePageBinding
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.ListChangeObserver
import androidx.navigation.fragment.findNavController
import app.res4.BoolResources
import app.res4.DimenResources
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import settings.LanguageSettings
import app.theme.ui.MyThemeToEditPreviewAction
import app.theme.ui.MyThemeToEditThemeAction

class MyListThemeFragment :
    Hilt_MyListThemeFragment<FragmentMyThemePageBinding>() {
    override fun getLayoutRes(): Int {
        return LayoutRes.fragment_my_theme_page
    }

    override val screen: String
        get() = "my_theme_preview_screen"

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        _binding = FragmentMyThemePageBinding.inflate(inflater, group, false)
        return binding
    }

    /**
     * Scoped to this fragment, so each tab instance gets its own MyThemeViewModel, unlike
     * homeViewModel, which is shared with the activity.
     */
    val themeViewModel by viewModels<MyThemeViewModel>()

    private lateinit var myThemTab: MyThemTab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or missing key falls back to USED, but a string that names no MyThemTab
        // constant makes valueOf throw IllegalArgumentException.
        myThemTab = arguments?.let {
            MyThemTab.valueOf(it.getString("my_theme_tab") ?: "USED")
        } ?: MyThemTab.USED
    }

    private lateinit var adapter: MyThemeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints both explore buttons with the primary color, or with the default color while it is
        // null; nothing is collected when themeAppModel itself is null.
        themeAppModel?.primaryColor?.collectWhenActive(
            viewLifecycleOwner
        ) {
            binding.btnExplore.background.applyColorFilter(
                it ?: LanguageSettings.getDefaultColor(resources)
            )
            binding.btnExploreCustom.background.applyColorFilter(
                it ?: LanguageSettings.getDefaultColor(resources)
            )
        }
        // The first callback logs a click event tagged with the theme style and opens the preview.
        // The second shows a yes/no dialog. The third asks the view model for the active theme,
        // and its result arrives through activeThemeStateFlow below.
        adapter = MyThemeAdapter(
            myThemTab,
            {
                pushActionEvent("click", "btn_type_apply_${it.theme.themeStyle}")
                findNavController().safeNavigate(
                    MyThemeToEditPreviewAction(it)
                )
            },
            {
                activity?.let {
                    val view =
                        it.layoutInflater.inflate(LayoutRes.dialog_set_default_theme, null, false)
                    val binding = DialogSetDefaultThemeBinding.bind(view)
                    val builder = it.getAlertDialogBuilder()

                    // The buttons get null listeners here; the positive button's real handler is
                    // attached once the dialog exists.
                    builder
                        .setPositiveButton(StringResources.yes, null)
                        .setNegativeButton(StringResources.no, null)
                    it.setupDialogStuff(
                        binding.root,
                        builder
                    ) { dialog ->
                        dialog.window?.setBackgroundDrawableResource(DrawableIds.background_popup)
                        // Setting the listener on the button itself replaces the dialog's default
                        // handling, so the click no longer dismisses the dialog on its own;
                        // ActionClickListener receives the dialog instead.
                        val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        okButton.setOnClickListener(ActionClickListener(23, this@MyListThemeFragment, dialog))
                    }
                }
            },
            {
                themeViewModel.getThemeActive(context)
            }
        )
        // Without an attached context, no layout manager, list collection or adapter is set up;
        // the grid uses 3 columns on tablets and 2 otherwise.
        context?.let { ctx ->
            val spanCount = if (ctx.resources.getBoolean(BoolResources.is_tablet)) 3 else 2
            // Assigns the public lateinit field; reading layoutManager before this point throws
            // UninitializedPropertyAccessException.
            layoutManager = GridLayoutManager(ctx, spanCount)
            binding.rvTheme.apply {
                layoutManager = this@MyListThemeFragment.layoutManager
                addItemDecoration(
                    GridItemDecorator(
                        this@MyListThemeFragment.resources.getDimensionPixelSize(
                            DimenResources.margin_spacing_my_theme
                        )
                    )
                )
            }

            // The when is exhaustive over the three tabs, so each tab observes exactly one list
            // flow.
            when (myThemTab) {
                MyThemTab.USED -> themeViewModel.usedThemes
                MyThemTab.DOWNLOAD -> themeViewModel.downloadedThemes
                MyThemTab.CUSTOM -> themeViewModel.customThemes
            }.collectWhenActive(viewLifecycleOwner) {
                // An empty list (not a missing one) shows the empty state, except on the used tab
                if (it.data?.isEmpty() == true && myThemTab != MyThemTab.USED) {
                    adapter.submitList(it.data)
                    binding.emptyTheme.beVisible()
                    // Sets the home tab index to 2 and pops back to the home fragment, keeping
                    // that fragment on the stack. For example, an empty DOWNLOAD list shows this
                    // path, while an empty USED list takes the else branch and shows a blank grid.
                    binding.btnExplore.setDebouncedClickListener {
                        homeViewModel.tabIndexState.value = 2
                        findNavController().popBackStack(
                            ResourceIds.homeFragment,
                            false
                        )
                    }
                } else {
                    // A null list also lands here, because null == true is false; submitList(null)
                    // then clears the grid.
                    adapter.submitList(it.data)
                    binding.emptyTheme.beGone()
                }
            }

            // The observer is registered before the adapter is attached to the RecyclerView.
            adapter.registerAdapterDataObserver(adapterDataObserver)
            binding.rvTheme.adapter = adapter
        }

        // The custom tab shows its own button, which requests the active theme just like the
        // adapter's third callback; the other tabs show the explore button.
        binding.btnExplore.beVisibleIf(myThemTab != MyThemTab.CUSTOM)
        binding.btnExploreCustom.beVisibleIf(myThemTab == MyThemTab.CUSTOM)
        if (myThemTab != MyThemTab.CUSTOM) {
            binding.tvEmptyMyTheme.text = getString(StringResources.empty_des)
        } else {
            binding.tvEmptyMyTheme.text = getString(StringResources.empty_des_my_theme_custom)
        }
        binding.btnExploreCustom.setOnClickListener {
            themeViewModel.getThemeActive(context)
        }

        themeViewModel.activeThemeStateFlow.collectWhenActive(viewLifecycleOwner) {
            when (it) {
                LoadThemActiveState.LOADING -> {
                    binding.viewLoading.beVisible()
                }

                // The state is set back to INIT before navigating, so this success is handled as a
                // one-time event; if activeTheme is null, only the overlay is hidden.
                LoadThemActiveState.SUCCESS -> {
                    binding.viewLoading.beGone()
                    themeViewModel.activeThemeState.value = LoadThemActiveState.INIT
                    themeViewModel.activeTheme?.let {
                        findNavController().safeNavigate(
                            MyThemeToEditThemeAction(
                                it
                            )
                        )
                    }
                }

                else -> {
                    // INIT and any other non-loading state just hide the overlay.
                    binding.viewLoading.beGone()
                }
            }
        }
    }

    lateinit var layoutManager: GridLayoutManager

    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Created once with the fragment, then registered on each new adapter built in onViewCreated.
     */
    private val adapterDataObserver = ListChangeObserver(this, 6)
}
