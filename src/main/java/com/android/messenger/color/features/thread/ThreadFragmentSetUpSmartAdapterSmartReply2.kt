/*
 * Builds an explicit intent from the fragment's own context and starts it through the fragment,
 * keeping no state between calls.
 */
package com.android.messenger.color.features.thread

import android.content.Intent
import com.android.messenger.color.features.setting.advance.SettingsActivity

/**
 * Обработчик перехода в настройки из ThreadFragment.setUpSmart(): открывает SettingsActivity.
 */
internal class ThreadFragmentSetUpSmartAdapterSmartReply2(
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        this@ThreadFragmentSetUpSmartAdapterSmartReply2.fragment.startActivity(Intent(this@ThreadFragmentSetUpSmartAdapterSmartReply2.fragment.context, SettingsActivity::class.java))
    }
}
