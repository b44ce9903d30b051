/*
 * Routes a click on one More screen entry to its action, chosen by the integer clickId fixed at
 * construction rather than by the clicked view. Each branch first logs a click event through the
 * fragment's pushActionEvent. It then opens the gallery, navigates from the home destination
 * through the fragment's NavController, starts an activity, or shows a bottom sheet. The remote
 * flag show_inter_ads_settings_after decides, for the archive, appearance and lock screen entries,
 * whether navigation happens directly or through an interstitial ad step. Any id outside 0 to 12
 * falls to the remove-ads branch.
 */
package app.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.home.navigation.HomeToWebViewAction
import app.res4.ColorResources
import app.res4.ResourceIds
import app.res4.StringResources
import appcontext.AppContextHolder
import androidx.navigation.fragment.NavHostFragment
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.image.openGallery
import com.android.messenger.color.features.archived.ArchivedConversationsActivity
import com.android.messenger.color.features.more.MoreFragment
import com.android.messenger.color.features.setting.advance.SettingsActivity
import com.android.messenger.color.features.setting.rate.RatingBottomSheet
import ads.RemoteConfig
import androidx.navigation.ActionOnlyNavDirections

class MoreMenuClickListener(
    private val fragment: MoreFragment,
    private val clickId: Int
) : View.OnClickListener {
    /**
     * The view argument is ignored, so a listener acts only for the clickId it was built with;
     * attaching one instance to several views makes them all do the same thing.
     */
    override fun onClick(view: View?) {
        when (clickId) {

            0 -> {
                fragment.pushActionEvent("click", "btn_choose_photo")
                // The chosen image comes back through the fragment's resultImageLauncher, not
                // through this listener.
                openGallery(fragment.resultImageLauncher)
            }

            1 -> {
                fragment.pushActionEvent("click", "btn_my_theme")
                // The My Theme badge flag is cleared before navigating, so it stays cleared even
                // if the navigation that follows does not happen.
                getSharedPrefs(AppContextHolder.getAppContext()).set("key.badge.more.my.theme", false)
                fragment.navigateSafely(NavHostFragment.findNavController(fragment), ResourceIds.action_homeFragment_to_myThemeFragment, null)
            }

            2 -> {
                fragment.pushActionEvent("click", "btn_private_messages")
                fragment.navigateSafely(NavHostFragment.findNavController(fragment), ResourceIds.action_homeFragment_to_privateMessagesFragment, null)
            }

            3 -> {
                fragment.pushActionEvent("click", "btn_archive")
                // hideKeyboard runs only while the fragment has an activity; without one it is
                // skipped and the rest of the branch still runs.
                fragment.activity?.let {
                    hideKeyboard(it)
                }

                val intentActivity = Intent(fragment.context, ArchivedConversationsActivity::class.java)
                // When the remote flag is set, the screen opens without an interstitial ad
                if (RemoteConfig.getInstance().getBoolean("show_inter_ads_settings_after")) {
                    fragment.startActivity(intentActivity)
                } else {
                    // The activity is started inside the callback given to showInter, so it opens
                    // only when that callback is invoked.
                    fragment.showInter(false) { fragment.startActivity(intentActivity) }
                }
            }

            4 -> {
                fragment.pushActionEvent("click", "btn_term_of_use")
                // Both web view entries share HomeToWebViewAction and differ only in the string
                // resource passed to it.
                val action = HomeToWebViewAction(fragment.getString(StringResources.term_of_use))
                NavHostFragment.findNavController(fragment).safeNavigate(action)
            }

            5 -> {
                fragment.pushActionEvent("click", "btn_policy")
                val action = HomeToWebViewAction(fragment.getString(StringResources.privacy_policies))
                NavHostFragment.findNavController(fragment).safeNavigate(action)
            }

            6 -> {
                fragment.pushActionEvent("click", "btn_setting_appearance")

                val action = ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_appearanceFragment)
                val navController = NavHostFragment.findNavController(fragment)
                // This uses the same flag as the archive branch: true navigates directly, and
                // false goes through safeNavigateWithAds, which is resolved in the fragment's
                // scope and so needs the with(fragment) receiver.
                if (RemoteConfig.getInstance().getBoolean("show_inter_ads_settings_after")) {
                    navController.safeNavigate(action)
                } else {
                    with(fragment) {
                        navController.safeNavigateWithAds(action)
                    }
                }
            }

            7 -> {
                fragment.pushActionEvent("click", "btn_rate")

                // This uses the theme model's primary color when both the model and its color are
                // present, and otherwise the colorPrimary resource, so the bundle always gets an
                // int.
                val colorTheme =
                    (fragment.themeAppModel?.primaryColor?.value)
                        ?: fragment.resources.getColor(ColorResources.colorPrimary, null)
                val bundle = Bundle().apply {
                    putInt("color_theme", colorTheme)
                }
                val ratingBottomSheet = RatingBottomSheet().apply {
                    arguments = bundle
                }
                // The sheet is shown on childFragmentManager, tying it to this fragment, and the
                // tag lets it be found later.
                ratingBottomSheet.show(fragment.childFragmentManager, "RatingBottomSheetFragment")
            }

            8 -> {
                fragment.pushActionEvent("click", "btn_lock_screen")

                val action = ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_lockScreenFragment)
                val navController = NavHostFragment.findNavController(fragment)
                // This mirrors the appearance branch with only the lock screen destination
                // changed.
                if (RemoteConfig.getInstance().getBoolean("show_inter_ads_settings_after")) {
                    navController.safeNavigate(action)
                } else {
                    with(fragment) {
                        navController.safeNavigateWithAds(action)
                    }
                }
            }

            9 -> {
                fragment.pushActionEvent("click", "btn_language")
                fragment.navigateSafely(NavHostFragment.findNavController(fragment), ResourceIds.action_homeFragment_to_languageSetting, null)
            }

            10 -> {
                fragment.pushActionEvent("click", "btn_advance_setting")

                // With no context nothing is started, although the click above has already been
                // logged.
                fragment.context?.let {
                    val intent = Intent(it, SettingsActivity::class.java)
                    fragment.startActivity(intent)
                }
            }

            11 -> {
                fragment.pushActionEvent("click", "btn_sticker_setting")
                fragment.navigateSafely(NavHostFragment.findNavController(fragment), ResourceIds.action_homeFragment_to_stickerFragment, null)
            }

            12 -> {
                fragment.pushActionEvent("click", "btn_font_setting")
                val bundle = Bundle()
                // The font screen is always opened at position 0.
                bundle.putInt("current_pos_font", 0)

                fragment.navigateSafely(NavHostFragment.findNavController(fragment), ResourceIds.action_homeFragment_to_chooseFontFragment, bundle)
            }

            else -> {
                // Any clickId not matched above, including negative values and values over 12,
                // ends up here.
                fragment.pushActionEvent("click", "btn_remove_ads")
                // The remove-ads badge flag is cleared before the purchase screen opens.
                getSharedPrefs(AppContextHolder.getAppContext()).set("key.badge.remove_ads", false)
                val action = ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_purchaseFragment)
                NavHostFragment.findNavController(fragment).safeNavigate(action)
            }
        }
    }
}
