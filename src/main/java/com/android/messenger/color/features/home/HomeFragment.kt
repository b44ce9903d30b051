/*
 * Hosts the home screen: a bottom navigation bar swaps one of four tab fragments into a child
 * container, next to a banner ad slot and an optional sub-host whose fragment gets activity
 * results when it is a ThreadFragment. onCreate reads the open_screen, home_tab and protection
 * flags from the arguments or the saved state. onViewCreated restores the tab fragment, wires
 * flows from the activity-scoped HomeViewModel and the theme and font models, and applies any
 * pending open-screen request. onResume sends the user to the permission screen when needed and
 * shows a lock sheet once the protection timeout has passed. Once the user is verified,
 * runWhenDbCleared runs a one-time database clear on a single-thread executor, and then
 * showToolTipDialog chooses between the tour dialog, the setup dialog and an anchored tooltip.
 */
package com.android.messenger.color.features.home

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.billing.AppBillingClient
import com.android.messenger.color.app.App
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.designsystem.theme.getFontInterRegular
import com.android.messenger.color.core.ui.extensions.noAnimation
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.core.ui.views.custom.CustomTypefaceSpan
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.checkSpecialPhone
import com.android.messenger.color.core.utility.extensions.hasAllPermissions
import com.android.messenger.color.core.utility.extensions.hasPermission
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.isTiramisuPlus
import com.android.messenger.color.features.contact.ContactFragment
import com.android.messenger.color.features.conversation.ConversationFragment
import com.android.messenger.color.features.explore.NewThemeExploreFragment
import com.android.messenger.color.features.home.dialogs.SetupCompleteDialogFragment
import com.android.messenger.color.features.more.MoreFragment
import com.android.messenger.color.features.setting.lock.LockBottomSheetFragment
import com.android.messenger.color.features.thread.ThreadFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.hk.draberex.ads.provider.base.AdsViewHelper
import com.hk.draberex.ads.provider.base.BaseAdsType
import dagger.hilt.android.AndroidEntryPoint
import databinding.HomeFragmentBinding
import events.ProVersionEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.background.SecurityCallback
import tasks.DbClearTask
import settings.LanguageSettings
import app.home.navigation.HomeFragmentHolder
import app.home.navigation.PolygonColorDrawable
import tooltip.Tooltip
import app.home.navigation.TooltipBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KClass

/**
 * Main Fragment
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<HomeFragmentBinding>(),
    SecurityCallback {

    /**
     * Scoped to the activity, so the tab index, verified state, protection state and intent flows
     * are shared with the activity's other fragments. They also outlive this fragment's view when
     * it is recreated.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Read back in onCreate from the saved bundle. While it is true, showToolTipDialog shows
     * nothing.
     */
    private var isChangingConfigurations: Boolean = false
    /**
     * Holds the single-thread executor that runs DbClearTask. runWhenDbCleared replaces it, and
     * onStop shuts it down and drops it. shutdown lets a task already submitted finish but accepts
     * no new ones.
     */
    private var executor: ExecutorService? = null
    /**
     * Kept so that onDestroyView unregisters the same instance that onViewCreated registered.
     */
    private var eventBus: EventBus? = null

    /**
     * Pending navigation target from the arguments or saved state. It is reset to empty at the end
     * of onViewCreated, so it is applied only once.
     */
    private var openScreen: String = ""
    /**
     * Tab index paired with open_screen. It is -1 when the key is absent or not an integer string,
     * e.g. "2" gives 2 and "x" gives -1.
     */
    private var homeTab = -1

    override fun getLayoutRes(): Int = LayoutRes.fragment_home

    override val screen: String get() = "home_screen"

    /**
     * Builds the binding by hand. Each required view is looked up by id, and a missing one fails
     * at once with the resource name in the message.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding {
        val rootView = inflater.inflate(LayoutRes.fragment_home, container, false)

        val idAdsContentContainer = ResourceIds.ads_content_container
        val adsContentContainer = ViewBindings.findChildViewById(rootView, idAdsContentContainer) as FrameLayout? ?: run {
            val missingId = rootView.resources.getResourceName(idAdsContentContainer)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val idChildNavHost = ResourceIds.childNavHost
        val childNavHost = ViewBindings.findChildViewById(rootView, idChildNavHost) as FrameLayout? ?: run {
            val missingId = rootView.resources.getResourceName(idChildNavHost)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // choose_conversation_left may be null and is passed on as is. main_home is only checked
        // for presence and is not kept in the binding.
        val chooseConversationLeft = ViewBindings.findChildViewById(rootView, ResourceIds.choose_conversation_left) as TextView?
        ViewBindings.findChildViewById(rootView, ResourceIds.main_home) as ConstraintLayout? ?: run {
            val missingId = rootView.resources.getResourceName(ResourceIds.main_home)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val idNavView = ResourceIds.navView
        val navView = ViewBindings.findChildViewById(rootView, idNavView) as BottomNavigationView? ?: run {
            val missingId = rootView.resources.getResourceName(idNavView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // May be null. Later code branches on its presence for activity-result forwarding and for
        // the keyboard margin in onUpdateWindowInsets.
        val subChildNavHost = ViewBindings.findChildViewById(rootView, ResourceIds.subChildNavHost) as FrameLayout?
        _binding = HomeFragmentBinding(
            rootView as FrameLayout,
            adsContentContainer,
            childNavHost,
            chooseConversationLeft,
            navView,
            subChildNavHost
        )
        // _binding is assigned first so that the inherited binding getter returns the new
        // instance.
        return binding
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without the sub-host, the result stops after the superclass call. If the sub-host holds
        // anything other than a ThreadFragment, the safe cast drops it.
        if (binding.subChildNavHost == null) {
            return
        }
        val navHostFragment = childFragmentManager.findFragmentById(ResourceIds.subChildNavHost)
        (navHostFragment as? ThreadFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBack(): Boolean {
        // On any tab but the first, back switches to tab 0 and consumes the event. On tab 0 it
        // returns false, so the caller handles back as usual.
        if (homeViewModel.tabIndexFlow.value != 0) {
            homeViewModel.setTabIndex(0)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isChangingConfigurations = savedInstanceState?.getBoolean("isChangingConfigurations") ?: false
        // When arguments exist, saved state is not consulted for this key even if the arguments
        // lack it, because the elvis picks the arguments bundle whenever it is non-null.
        val wasProtectionHandled = (arguments ?: savedInstanceState)?.getBoolean("was_protection_handled") ?: false
        // Seeds the shared verified flag, so a restored fragment that was already unlocked starts
        // as verified.
        homeViewModel.verifiedState.value = wasProtectionHandled
        openScreen = (arguments ?: savedInstanceState)?.getString("open_screen") ?: ""
        homeTab = (arguments ?: savedInstanceState)?.getString("home_tab")?.toIntOrNull() ?: -1
        // open_screen and home_tab are removed from the arguments so a later recreation does not
        // replay the same navigation. was_protection_handled stays.
        arguments?.apply {
            remove("open_screen")
            remove("home_tab")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so events are not delivered to a fragment
        // whose view is gone.
        eventBus?.unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // Not being the default SMS app, lacking any of the listed permissions, or failing
        // checkSpecialPhone sends the user to the permission screen on every resume.
        if (context.isDefaultSMSApp()) {
            val context = context
            if (context != null && !context.hasAllPermissions(arrayListOf(13, 14, 5)) ||
                !context.checkSpecialPhone()
            ) {
                findNavController().safeNavigateId(ResourceIds.action_homeFragment_to_permissionFragment)
            }
        } else {
            findNavController().safeNavigateId(ResourceIds.action_homeFragment_to_permissionFragment)
        }

        // Refreshed on each resume, so protectionStateFlow collectors see changes made while the
        // fragment was paused.
        context?.let {
            homeViewModel.protectionState.value = it.isDefaultSMSApp()
        }

        // An unverified user goes through the lock check. An already verified user goes straight
        // to showToolTipDialog without waiting for the database clear.
        if (!homeViewModel.verifiedStateFlow.value) {
            // With no activity attached there is no config to read. The method then returns
            // without locking or showing tips.
            val baseConfig = activity?.getBaseConfig() ?: return
            if (!isChangingConfigurations || !homeViewModel.verifiedStateFlow.value) {
                // The lock shows only when protection is on, the lock is active, and more than
                // timeLockScreen milliseconds have passed since lastTimeAppProtectionOn. E.g. with
                // a timeout of 60000, a resume 30000 ms after that time passes straight through.
                if (baseConfig.isAppPasswordProtectionOn && baseConfig.appProtectionLockActive &&
                    System.currentTimeMillis() - baseConfig.lastTimeAppProtectionOn > baseConfig.timeLockScreen
                ) {
                    homeViewModel.verifiedState.value = false
                    // Any lock sheet already shown under the tag is dismissed first, so only one
                    // instance remains.
                    val fragment = childFragmentManager.findFragmentByTag("LockBottomSheetFragment")
                    (fragment as? LockBottomSheetFragment)?.dismiss()
                    // Uses the theme's primary colour when known, otherwise the colorPrimary
                    // resource.
                    val defaultColor = (themeAppModel?.primaryColor?.value
                        ?: this@HomeFragment.resources.getColor(ColorResources.colorPrimary, null))
                    val protection = baseConfig.appProtectionType
                    val requiredHash = baseConfig.appPasswordHash

                    // The sheet receives the colour, the protection type, the stored password hash
                    // and a fixed change-password type.
                    val bundle = Bundle().apply {
                        putInt("color_theme", defaultColor)
                        putInt("protection", protection)
                        putString("required_hash", requiredHash)
                        putInt("type_change_password", -2)
                    }
                    LockBottomSheetFragment().apply {
                        arguments = bundle
                    }.show(childFragmentManager, "LockBottomSheetFragment")
                } else {
                    // Within the timeout, or with protection off, the user counts as verified.
                    // Tips may show once the database clear has finished.
                    homeViewModel.verifiedState.value = true
                    runWhenDbCleared { showToolTipDialog() }
                }
            }
        } else {
            showToolTipDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the verified flag is saved. onCreate reads it back when there are no arguments.
        outState.putBoolean("was_protection_handled", homeViewModel.verifiedStateFlow.value)
    }

    override fun onStop() {
        super.onStop()
        // Nulling the field makes the next runWhenDbCleared create a fresh executor if the clear
        // flag is still unset.
        executor?.shutdown()
        executor = null
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        statusBar: Insets?,
        navigationBar: Insets?,
        keyboardInsets: Insets
    ) {
        // The root's margins absorb the status and navigation bar insets, using 0 when either
        // inset is unknown.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBar?.top ?: 0
        params.bottomMargin = navigationBar?.bottom ?: 0
        rootView.layoutParams = params

        // forward insets
        binding.subChildNavHost?.forEach {
            // Each child of the sub-host, and each child of such a child, gets the full insets
            // dispatched explicitly, so views inside the sub-host still receive them.
            if (it is ViewGroup) {
                it.forEach { child -> ViewCompat.dispatchApplyWindowInsets(child, windowInsets) }
            }
            ViewCompat.dispatchApplyWindowInsets(it, windowInsets)
        }

        // With the sub-host present, the child host's bottom margin is the keyboard height minus
        // the ad container, navigation bar and nav view heights, clamped at 0. E.g. keyboard 900,
        // ads 150, bar 48 and nav view 168 give 534. A keyboard of 300 gives -66, which becomes 0.
        if (binding.subChildNavHost != null) {
            binding.childNavHost.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = keyboardInsets.bottom.minus(binding.adsContentContainer.height).minus(navigationBar?.bottom ?: 0).minus(binding.navView.height)
                if (keyboardInsets.bottom == 0 || bottomMargin < 0) {
                    bottomMargin = 0
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no tab fragment yet, the conversation tab is installed. Otherwise the fragment is
        // replaced only if it does not match the stored tab index, e.g. index 2 with a
        // ContactFragment present installs NewThemeExploreFragment.
        getChildNavFragment().apply {
            if (this == null) {
                val bundle = Bundle().apply {}
                val fragment = ConversationFragment().apply {
                    arguments = bundle
                }
                replaceChildFragment(fragment)
                // Leaves only the apply block, so the tab-index check is skipped after the first
                // fragment is created; the rest of onViewCreated still runs.
                return@apply
            }
            // An index outside 0 to 3 leaves the current fragment in place.
            when (homeViewModel.tabIndexFlow.value) {
                0 -> {
                    if (this !is ConversationFragment) {
                        val bundle = Bundle().apply {}
                        val fragment = ConversationFragment().apply {
                            arguments = bundle
                        }
                        replaceChildFragment(fragment)
                    }
                }
                1 -> {
                    if (this !is ContactFragment) {
                        val bundle = Bundle().apply {}
                        val fragment = ContactFragment().apply {
                            arguments = bundle
                        }
                        replaceChildFragment(fragment)
                    }
                }
                2 -> {
                    if (this !is NewThemeExploreFragment) {
                        val bundle = Bundle().apply {}
                        val fragment = NewThemeExploreFragment().apply {
                            arguments = bundle
                        }
                        replaceChildFragment(fragment)
                    }
                }
                3 -> {
                    if (this !is MoreFragment) {
                        val bundle = Bundle().apply {}
                        val fragment = MoreFragment().apply {
                            arguments = bundle
                        }
                        replaceChildFragment(fragment)
                    }
                }
            }
        }

        binding.navView.setOnItemSelectedListener(HomeFragmentHolder(this))
        /* CHANGE FONT TAB */
        context?.let { context ->
            val typeface = resources.getFont(context.getFontInterRegular())
            // Re-applies the tab font on every font state emission while the view is active.
            fontAppModel?.fontState?.collectWhenActive(viewLifecycleOwner) {
                HomeFragment.setTabFont(binding.navView, context, typeface)
            }
        }
        // Keeps the bar selection in step with the view model's index. An index outside the menu,
        // such as -1 from a missing home_tab, is ignored.
        homeViewModel.tabIndexFlow.collectWhenActive(viewLifecycleOwner) { index ->
            val menu = binding.navView.menu
            if (index in 0 until menu.size()) {
                binding.navView.selectedItemId = menu.getItem(index).itemId
            }
        }

        val isPro = AppBillingClient.getInstance().isPro()
        // contains below is a substring check on the raw config string, so any value that includes
        // home_screen matches.
        val bannerScreens = FirebaseConfigUtil.getStringConfigs("enable_banner_on_screen", "")
        val sharedPrefs = App.instance.getSharedPrefs()
        val tourDefault = true
        // typed preference read, resolved for Boolean
        val tourType: KClass<*> = Boolean::class
        // The type is fixed to Boolean, so only the getBoolean branch runs. True means the tour
        // has not yet been shown, because showToolTipDialog writes false after showing it.
        val preHasShowTourToolTip: Boolean = when (tourType) {
            String::class -> sharedPrefs?.getString("key.tour.tool.tip", tourDefault as String) as Boolean
            Int::class -> sharedPrefs?.getInt("key.tour.tool.tip", (tourDefault as? Int) ?: 1) as Boolean
            Boolean::class -> sharedPrefs?.getBoolean("key.tour.tool.tip", tourDefault) as Boolean
            Float::class -> sharedPrefs?.getFloat("key.tour.tool.tip", (tourDefault as? Float) ?: -1.0f) as Boolean
            Long::class -> sharedPrefs?.getLong("key.tour.tool.tip", (tourDefault as? Long) ?: -1L) as Boolean
            else -> throw Exception()
        }
        // Ads load only for non-pro users, when the config names home_screen and an activity is
        // attached.
        if (!isPro &&
            bannerScreens.isNotEmpty() &&
            bannerScreens.contains("home_screen") &&
            activity != null
        ) {
            val collapseBannerScreens = FirebaseConfigUtil.getStringConfigs("enable_collapse_banner_on_screen", "")
            // The collapsible banner is chosen only after the tour flag has been cleared. While
            // the flag is still true, the plain banner is shown.
            if (collapseBannerScreens.isNotEmpty() &&
                collapseBannerScreens.contains("home_screen") &&
                preHasShowTourToolTip.not()
            ) {
                AdsViewHelper.showAds(this, binding.adsContentContainer, BaseAdsType.BANNER_COLLAPSE)
            } else {
                AdsViewHelper.showAds(this, binding.adsContentContainer, BaseAdsType.BANNER)
            }
            // Checks pro status again in a coroutine after the ad request, and hides the container
            // if the user is now pro.
            lifecycleScope.launch {
                if (AppBillingClient.getInstance().isPro()) {
                    binding.adsContentContainer.beGone()
                }
            }
        } else {
            // No ads, e.g. for a pro user or when home_screen is absent from the config, so the
            // container is hidden.
            binding.adsContentContainer.beGone()
        }

        // A busy theme model disables the child host, and also the nav bar when this fragment's
        // view is visible. Both are re-enabled when busy clears.
        themeAppModel?.isBusy?.collectWhenActive(viewLifecycleOwner) {
            if (requireView().isVisible) {
                binding.navView.isEnabled = it.not()
            }
            binding.childNavHost.isEnabled = it.not()
        }
        // The nav bar takes the emitted value and the child host its opposite, so this collector
        // never enables both together.
        themeAppModel?.isEnabled?.collectWhenActive(viewLifecycleOwner) {
            binding.navView.isEnabled = it
            binding.childNavHost.isEnabled = it.not()
        }

        // Rebuilds the tab colours on every theme change. Unchecked items use neutral500 and
        // checked items use the text colour from LanguageSettings.
        themeAppModel?.themeIdFlow?.collectWhenActive(viewLifecycleOwner) {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val color = intArrayOf(
                resources.getColor(ColorResources.neutral500, null),
                LanguageSettings.textColor(resources)
            )
            val colorStateList = ColorStateList(states, color)
            binding.navView.apply {
                itemTextColor = colorStateList
                itemIconTintList = colorStateList
            }
        }

        // Applies the same colours once right away, so the bar is coloured even when themeAppModel
        // is null.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val color = intArrayOf(
            resources.getColor(ColorResources.neutral500, null),
            LanguageSettings.textColor(resources)
        )
        val colorStateList = ColorStateList(states, color)
        binding.navView.apply {
            itemTextColor = colorStateList
            itemIconTintList = colorStateList
        }

        eventBus = EventBus.getDefault()
        // Registration errors are swallowed. EventBus throws, for example, when a subscriber is
        // registered a second time.
        try {
            eventBus?.register(this)
        } catch (_: Exception) {
        }

        // Each protection state change goes to onDefaultSmsEnabled, and each intent emission below
        // goes to showThreadForIntent.
        homeViewModel.protectionStateFlow.collectWhenActive(viewLifecycleOwner) {
            onDefaultSmsEnabled(it)
        }

        homeViewModel.intentStateFlow.collectWhenActive(viewLifecycleOwner) {
            showThreadForIntent(it)
        }

        // The notification permission sheet shows only for the default SMS app on Tiramisu or
        // later, when it holds the listed permissions but not permission 17. Otherwise the
        // messaging token is fetched and logged on success.
        if (context.isDefaultSMSApp() &&
            context?.hasAllPermissions(arrayListOf(13, 14, 5)) == true &&
            context?.hasPermission(17) == false &&
            isTiramisuPlus()
        ) {
            NotificationPermissionBottomSheetFragment().show(childFragmentManager, "NotificationPermissionBottomSheetFragment")
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> if (task.isSuccessful) AppLog.d("messaging token: ${task.result}") }
        }

        AppLog.i("args navi: screen: $openScreen --- tab: $homeTab")
        // An open_screen of home_screen selects the home_tab index through the view model. Any
        // other value goes to openScreenFromExtras.
        if (openScreen.isNotEmpty()) {
            if ("home_screen" == openScreen) {
                homeViewModel.setTabIndex(homeTab)
            } else {
                openScreenFromExtras(activity, openScreen, null)
            }
            // The extras are removed from the activity intent, and the fields are reset, so the
            // request is handled once.
            activity?.let {
                it.intent.removeExtra("open_screen")
                it.intent.removeExtra("home_tab")
            }
            openScreen = ""
            homeTab = -1
        }

    }

    internal fun getChildNavFragment(): Fragment? {
        // Returns whatever occupies childNavHost, which is null before the first replace.
        return childFragmentManager.findFragmentById(ResourceIds.childNavHost)
    }

    /**
     * Swaps the tab fragment with no animation and no back stack entry, so back does not undo a
     * tab swap. The tag is this fragment's own tag when set, otherwise the new fragment's screen
     * name.
     */
    internal fun replaceChildFragment(fragment: BaseViewBindingFragment<*>) {
        val screen = fragment.screen
        childFragmentManager.commit {
            noAnimation()
            setReorderingAllowed(true)
            disallowAddToBackStack()
            replace(
                ResourceIds.childNavHost,
                fragment,
                tag ?: screen
            )
        }
    }

    /**
     * EventBus delivers this on the main thread, so a pro purchase hides the ad container at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(proVersionEvent: ProVersionEvent) {
        binding.adsContentContainer.beGone()
    }

    internal fun runWhenDbCleared(callback: () -> Unit) {
        // Once was_db_cleared_4 is set, the callback runs right away. This method only reads the
        // flag and never writes it.
        if (!requireContext().getConfig().prefs.getBoolean("was_db_cleared_4", false)) {
            // Any earlier executor is stopped, interrupting a clear still in progress, before a
            // new single thread runs DbClearTask with this fragment and the callback.
            executor?.shutdownNow()
            executor = null
            executor = Executors.newSingleThreadExecutor().also { it.execute(DbClearTask(22, this, callback)) }
        } else {
            callback.invoke()
        }
    }

    override fun securityCallback(hash: String, type: Int, success: Boolean) {
        // Success marks the user as verified and continues to the tips after the database clear.
        // Failure finishes the activity.
        homeViewModel.verifiedState.value = success
        if (success) {
            runWhenDbCleared { showToolTipDialog() }
        } else {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Wraps each menu title in a CustomTypefaceSpan over its full length. A null typeface
         * leaves the titles unchanged, and any failure is logged rather than thrown.
         */
        fun setTabFont(view: BottomNavigationView, context: Context, typeface: Typeface?) {
            // Some of the object can be null. We should ensure it.
            if (typeface == null) return
            try {
                val bottomNavigationMenuView = view.menu
                for (index in 0 until bottomNavigationMenuView.size()) {
                    val itemData = bottomNavigationMenuView.getItem(index)
                    val title = itemData.title

                    val spannableString = SpannableString(title)
                    spannableString.setSpan(
                        CustomTypefaceSpan("", typeface),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    itemData.title = spannableString
                }
            } catch (e: Exception) {
                AppLog.e("set font tab err: ", e)
            }
        }
    }

    fun showToolTipDialog() {
        // Refreshes the protection state first, so the collector in onViewCreated sees the current
        // default-SMS status.
        if (context != null) {
            homeViewModel.protectionState.value = context?.isDefaultSMSApp() == true
        }
        // Nothing is shown during a flagged configuration change, or when the app is not the
        // default SMS app.
        if (isChangingConfigurations.not() && context.isDefaultSMSApp()) {
            val sharedPrefs = App.instance.getSharedPrefs()
            // typed preference read, resolved for Boolean
            val toolTipType: KClass<*> = Boolean::class
            // Only the Boolean branch runs, with false as the default. showSetupTip writes true
            // once it completes, so later calls take the tour branch.
            val preHasShowToolTip: Boolean = when (toolTipType) {
                String::class -> sharedPrefs?.getString("key_tool_tip", "") as Boolean
                Int::class -> sharedPrefs?.getInt("key_tool_tip", 1) as Boolean
                Boolean::class -> sharedPrefs?.getBoolean("key_tool_tip", false) as Boolean
                Float::class -> sharedPrefs?.getFloat("key_tool_tip", -1.0f) as Boolean
                Long::class -> sharedPrefs?.getLong("key_tool_tip", -1L) as Boolean
                else -> throw Exception()
            }
            if (preHasShowToolTip) {
                val tourPrefs = App.instance.getSharedPrefs()
                val tourDefault = true
                val tourType: KClass<*> = Boolean::class
                val preHasShowTourToolTip: Boolean = when (tourType) {
                    String::class -> tourPrefs?.getString("key.tour.tool.tip", tourDefault as String) as Boolean
                    Int::class -> tourPrefs?.getInt("key.tour.tool.tip", (tourDefault as? Int) ?: 1) as Boolean
                    Boolean::class -> tourPrefs?.getBoolean("key.tour.tool.tip", tourDefault) as Boolean
                    Float::class -> tourPrefs?.getFloat("key.tour.tool.tip", (tourDefault as? Float) ?: -1.0f) as Boolean
                    Long::class -> tourPrefs?.getLong("key.tour.tool.tip", (tourDefault as? Long) ?: -1L) as Boolean
                    else -> throw Exception()
                }
                val showToolTipTour = FirebaseConfigUtil.getIntConfigs("show_tool_tip_tour")
                // The tour needs the tour flag to still be true and a context with a run count.
                if (preHasShowTourToolTip && context != null) {
                    val appRunCount = context?.getBaseConfig()?.appRunCount

                    if (appRunCount != null) {
                        // Exact match only. With show_tool_tip_tour at 3, the tour shows when
                        // appRunCount is 3, and the flag is then cleared so it never shows again.
                        if (showToolTipTour == appRunCount) {
                            val fragment = ToolTipTourDialogFragment()
                            fragment.show(
                                childFragmentManager,
                                "ToolTipTourDialogFragment"
                            )
                            set(App.instance.getSharedPrefs(), "key.tour.tool.tip", false)
                        }
                    }
                }
            } else {
                // Exceptions from the setup tip, such as the anchor or gravity checks, are logged
                // instead of propagating into onResume or securityCallback.
                try {
                    showSetupTip()
                } catch (e: Exception) {
                    AppLog.d("showToolTipDialog: ", e)
                }
            }
        }
    }

    private fun showSetupTip() {
        // The default passed here is first_v2_screen. Only the two listed names pick the setup
        // dialog, and any other value leads to the tooltip on the explore tab.
        val enableConfig = FirebaseConfigUtil.getStringConfigs("enable_config_first_screen_name", "first_v2_screen")
        if (enableConfig == "first_v2_screen" || enableConfig == "first_v3_screen") {
            val colorTheme = themeAppModel?.primaryColor?.value
                ?: resources.getColor(ColorResources.colorPrimary, null)
            val bundle = Bundle().apply {
                putInt("color_theme", colorTheme)
            }
            val setupCompleteDialogFragment = SetupCompleteDialogFragment().apply {
                arguments = bundle
            }
            setupCompleteDialogFragment.show(childFragmentManager, "SetupCompleteDialogFragment")
        } else {

            val group = binding.navView
            val titles: MutableList<View> = ArrayList()
            // The items are the children of the nav view's menu view (its only child), and the
            // search stops at the first match.
            for (childIndex in (group.getChildAt(0) as ViewGroup).children) {
                // Collects at most one view, the item whose id is themeExploreFragment. If none
                // matches, no tooltip appears, but key_tool_tip is still set at the end.
                if (childIndex.id == ResourceIds.themeExploreFragment) {
                    titles.add(childIndex)
                    break
                }
            }
            titles.forEach { view ->
                val context = requireContext()
                val builder = TooltipBuilder(context)
                builder.anchorView = view
                builder.text = context.getString(StringResources.content_tooltip)
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // A custom content view is supplied, so the TextView fallback below is skipped.
                builder.contentView = inflater.inflate(LayoutRes.tool_tip_layout, null, false)
                builder.textId = 0
                builder.gravity = Gravity.TOP
                builder.arrowVisible = true
                builder.dismissOnTouch = false
                builder.noTouchscreen = true
                // Passes a new HomeFragmentHolder wrapping this fragment as the builder's
                // stylePack.
                builder.stylePack = HomeFragmentHolder(this@HomeFragment)
                builder.dismissState = Color.BLACK

                // fill in the defaults the builder still lacks
                if (builder.anchorView == null) {
                    // The remaining checks treat zero or negative fields as unset and fill them
                    // from Tooltip resources. Fields set above, such as contentView and gravity,
                    // keep their values.
                    throw IllegalArgumentException("Anchor view not specified.")
                }
                if (builder.backgroundColor == 0) {
                    builder.backgroundColor = context.getColor(Tooltip.backgroundColorRes)
                }
                if (builder.dismissState == 0) {
                    builder.dismissState = Color.BLACK
                }
                if (builder.textColor == 0) {
                    builder.textColor = context.getColor(Tooltip.textColorRes)
                }
                if (builder.contentView == null) {
                    val textView = TextView(context)
                    textView.setTextAppearance(Tooltip.textAppearanceRes)
                    textView.setBackgroundColor(builder.backgroundColor)
                    textView.setTextColor(builder.textColor)
                    builder.contentView = textView
                }
                if (builder.arrowColor == 0) {
                    builder.arrowColor = context.getColor(Tooltip.arrowColorRes)
                }
                if (builder.margin < 0.0f) {
                    builder.margin = context.resources.getDimension(Tooltip.marginRes)
                }
                if (builder.padding < 0.0f) {
                    builder.padding = context.resources.getDimension(Tooltip.paddingRes)
                }
                if (builder.animationPadding < 0.0f) {
                    builder.animationPadding = context.resources.getDimension(Tooltip.animationPaddingRes)
                }
                if (builder.animationDuration == 0L) {
                    builder.animationDuration = context.resources.getInteger(Tooltip.animationDurationRes).toLong()
                }
                // arrow direction 4 is derived from the gravity
                if (builder.arrowDirection == 4) {
                    // Gravity TOP, as set above, yields direction 3. Any gravity outside the five
                    // listed throws, and showToolTipDialog logs the exception.
                    builder.arrowDirection = when (builder.gravity) {
                        Gravity.CENTER -> 1
                        Gravity.TOP -> 3
                        Gravity.BOTTOM -> 1
                        Gravity.START -> 2
                        Gravity.END -> 0
                        else -> throw IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.")
                    }
                }
                if (builder.arrowDrawable == null) {
                    // Created after the direction is settled, since the drawable takes both the
                    // arrow colour and the direction.
                    builder.arrowDrawable = PolygonColorDrawable(builder.arrowColor, builder.arrowDirection)
                }
                if (builder.arrowHeight == 0.0f) {
                    builder.arrowHeight = context.resources.getDimension(Tooltip.arrowHeightRes)
                }
                if (builder.arrowWidth == 0.0f) {
                    builder.arrowWidth = context.resources.getDimension(Tooltip.arrowWidthRes)
                }
                if (builder.offset < 0.0f) {
                    builder.offset = context.resources.getDimension(Tooltip.offsetRes)
                }

                val tooltip = Tooltip(builder)
                val contentLayout = tooltip.contentLayout
                // Guards against attaching listeners to a tooltip that has already been dismissed.
                if (tooltip.isDismissed) {
                    throw IllegalArgumentException("Tooltip has been dismissed.")
                }
                // Both layout listeners are attached before showing, so the content and anchor
                // layout passes reach the tooltip.
                contentLayout.viewTreeObserver.addOnGlobalLayoutListener(tooltip.layoutListener)
                contentLayout.viewTreeObserver.addOnGlobalLayoutListener(tooltip.anchorLayoutListener)
                // showAtRoot is posted to the root view so it runs after the current work on that
                // view's thread.
                tooltip.rootView.post { tooltip.showAtRoot() }
            }
        }

        set(App.instance.getSharedPrefs(), "key_tool_tip", true)
    }
}
