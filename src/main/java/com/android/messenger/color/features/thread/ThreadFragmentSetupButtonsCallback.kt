/*
 * Runs on each text change of the message input. UI state is updated directly. The SMS length
 * count goes to ThreadFragmentSetupButtonsCounter on a background thread.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import databinding.FragmentThreadBinding.MessageHolderBinding

/**
 * Обработчик изменения текста в setupButtons(): сбрасывает pendingResendMessageId,
 * обновляет кнопку отправки и запускает фоновый подсчёт символов.
 */
internal class ThreadFragmentSetupButtonsCallback(
    private val fragment: ThreadFragment,
    private val sideMenu: MessageHolderBinding,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Once the text is edited, no resend id is kept for the next send.
        this@ThreadFragmentSetupButtonsCallback.fragment.pendingResendMessageId = null
        this@ThreadFragmentSetupButtonsCallback.fragment.updateSendButton()
        // The counter captures this keystroke's text, so each change computes its own count.
        ensureBackgroundThread(ThreadFragmentSetupButtonsCounter(this@ThreadFragmentSetupButtonsCallback.fragment, text, this@ThreadFragmentSetupButtonsCallback.sideMenu))
    }
}
