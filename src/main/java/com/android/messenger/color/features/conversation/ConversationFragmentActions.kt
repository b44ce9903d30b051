package com.android.messenger.color.features.conversation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.res4.ResourceIds
import com.android.messenger.color.core.ui.extensions.safeNavigate
import android.content.Intent
import android.net.Uri
import ads.AdManager
import com.android.messenger.color.core.common.configs.sharedPrefs
import enums.ViewUtils

// Actions of the conversation list screen (toolbar, FAB, empty state, banners and rows).

private const val RECYCLE_BIN_ACTIVITY =
    "com.android.messenger.color.features.conversation.RecycleBinConversationsActivity"
private const val ARCHIVED_ACTIVITY =
    "com.android.messenger.color.features.archived.ArchivedConversationsActivity"
private const val SPAM_SETTINGS_ACTIVITY =
    "com.android.messenger.color.features.setting.spam.SpamActivity"

/** The navigation icon shows the toolbar's overflow menu (recycle bin, archived). */
fun ConversationFragment.actionOpenMenu() {
    binding.toolBarMessage.showOverflowMenu()
}

fun ConversationFragment.openRecycleBin() {
    val ctx = context ?: return
    startActivity(Intent().setClassName(ctx, RECYCLE_BIN_ACTIVITY))
}

fun ConversationFragment.openArchivedConversations() {
    val ctx = context ?: return
    startActivity(Intent().setClassName(ctx, ARCHIVED_ACTIVITY))
}

/**
 * The auto-spam banner's setting button: the banner is dismissed for good, then the spam settings
 * open and the callback runs.
 */
fun ConversationFragment.clickAutoSpam(callback: () -> Unit) {
    val ctx = context ?: return
    ctx.sharedPrefs.edit().putBoolean("key.save_enable_auto_spam_home", true).apply()
    updateAutoSpamBanner()
    startActivity(Intent().setClassName(ctx, SPAM_SETTINGS_ACTIVITY))
    callback()
}

/** The FAB opens the new conversation screen with the contact picker. */
fun ConversationFragment.actionOpenContact() {
    openNewConversation()
}

/** The empty-state link opens the new conversation screen. */
fun ConversationFragment.actionCreateNewMessage() {
    openNewConversation()
}

private fun ConversationFragment.openNewConversation() {
    val ctx = context ?: return
    activity?.let { com.android.messenger.color.core.utility.extensions.hideKeyboard(it) }
    val intent = Intent(ctx, NewConversationActivity::class.java)
    intent.putExtra("open_new_conversation", true)
    startActivity(intent)
}

/** Runs the action after the interstitial for the given config key (or straight away without one). */
fun Activity.showInterWith(configKey: String, action: () -> Unit) {
    ViewUtils.showInterAndRun(
        AdManager.getInstance().interLoadManager,
        this,
        "messenger_screen",
        configKey,
        true,
        action,
    )
}

/** Where a purchase screen is opened from. */
object ScreenCode {
    const val IAP_DEFAULT = "iap_default"
}

/**
 * The purchase entry point of the list's payment banners: the home screen's purchase page
 * (PurchaseFragment), opened from MainActivity's navigation host.
 */
object PaymentActivity {
    fun openActivity(activity: Activity, screenCode: String) {
        val host = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(ResourceIds.navHost) as? NavHostFragment ?: return
        host.navController.safeNavigate(ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_purchaseFragment))
    }
}
