package com.android.messenger.color.features.thread


/**
 * Обработчик клика по варианту ответа в ThreadFragment.setUpSmart():
 * дописывает выбранный текст в поле ввода сообщения.
 */
internal class ThreadFragmentSetUpSmartAdapterSmartReply1(
    private val fragment: ThreadFragment,
) : (String) -> Unit {
    /**
     * Appends rather than replaces, with no separator, e.g. "Hi" plus "Thanks" becomes "HiThanks".
     */
    override fun invoke(text: String) {
        val binding = this@ThreadFragmentSetUpSmartAdapterSmartReply1.fragment.binding
        val messageInput = binding.messageHolder.threadTypeMessage
        messageInput.append(text)
    }
}
