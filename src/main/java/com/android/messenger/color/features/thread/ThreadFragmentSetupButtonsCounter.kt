/*
 * Computes the SMS counter for one input text off the UI thread. The text may first be normalized,
 * depending on a preference. The result is posted as a "remaining/segments" string through
 * UiUpdateAction.
 */
package com.android.messenger.color.features.thread

import android.telephony.SmsMessage
import actions.UiUpdateAction
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.utility.extensions.normalizeString
import databinding.FragmentThreadBinding.MessageHolderBinding

/**
 * Фоновое тело счётчика символов в setupButtons(): вычисляет число сегментов SMS
 * и оставшиеся символы, затем передаёт результат в [SideMenuView] на UI-потоке.
 */
internal class ThreadFragmentSetupButtonsCounter(
    private val fragment: ThreadFragment,
    private val text: String,
    private val sideMenu: MessageHolderBinding,
) : () -> Unit {
    override fun invoke() {
        val threadFragment = this@ThreadFragmentSetupButtonsCounter.fragment
        val useSimpleCharacters = threadFragment.config.prefs.getBoolean("use_simple_characters", false)
        // Normalized text can fit the GSM 7-bit alphabet, which allows more characters per
        // segment.
        val smsWithOptionalTextMaybeNormalized = if (useSimpleCharacters) this@ThreadFragmentSetupButtonsCounter.text.normalizeString() else this@ThreadFragmentSetupButtonsCounter.text
        // calculateLength returns [segments, code units used, code units remaining, encoding].
        // false means the text is not limited to 7-bit only.
        val msgLength = SmsMessage.calculateLength(smsWithOptionalTextMaybeNormalized, false)
        // For example, "hello" in 7-bit gives 155 remaining in 1 segment, so the text is "155/1".
        val counterText = "${msgLength[2]}/${msgLength[0]}"
        val activity = threadFragment.activity
        // A detached fragment has no activity, so nothing is posted and no count is shown.
        activity?.runOnUiThread(UiUpdateAction(14, this@ThreadFragmentSetupButtonsCounter.sideMenu, counterText))
    }
}
