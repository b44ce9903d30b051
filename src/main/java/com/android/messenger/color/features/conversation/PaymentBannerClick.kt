/*
 * Handles a tap on the payment banner by storing true under the "show_payment" preference key,
 * hiding the payment layout and then refreshing the lock banner.
 */
package com.android.messenger.color.features.conversation

import android.view.View
import appcontext.AppContextHolder
import app.binding.ConversationFragmentBinding
import com.android.messenger.color.app.App
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.utility.extensions.beGone

class PaymentBannerClick(private val fragment: ConversationFragment) : (View) -> Unit {
    override operator fun invoke(p1: View) {
        val app = App.instance
        AppContextHolder.appContext().getSharedPrefs().set("show_payment", true)
        (fragment.binding as ConversationFragmentBinding).paymentLayout.root.beGone()
        // This runs after the payment layout is gone, so the lock banner update sees the hidden
        // state.
        fragment.updateLockBanner()
    }
}
