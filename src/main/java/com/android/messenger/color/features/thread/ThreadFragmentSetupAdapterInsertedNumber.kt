package com.android.messenger.color.features.thread

import com.android.messenger.color.core.utility.extensions.beVisibleIf

/**
 * Обработчик изменения текста для ThreadFragment.setupAdapter(): показывает кнопку
 * подтверждения введённого номера, когда в нём больше двух символов.
 */
internal class ThreadFragmentSetupAdapterInsertedNumber(
    private val fragment: ThreadFragment,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val binding = this@ThreadFragmentSetupAdapterInsertedNumber.fragment.binding
        // Visible from three characters on, e.g. "123" shows the button and "12" does not.
        binding.confirmInsertedNumber.beVisibleIf(text.length > 2)
    }
}
