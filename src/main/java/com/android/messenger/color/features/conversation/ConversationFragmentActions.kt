package com.android.messenger.color.features.conversation

import android.app.Activity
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
 * The purchase entry point of the list's payment banners. The app has no in-app paywall screen,
 * so this opens the store's subscription page for this app.
 */
object PaymentActivity {
    fun openActivity(activity: Activity, screenCode: String) {
        val uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?package=" + activity.packageName
        )
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri).putExtra("screen_code", screenCode))
        } catch (e: Exception) {
            // No app can open the store page; nothing to show.
        }
    }
}
