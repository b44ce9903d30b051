/*
 * Click handler that ignores the clicked view and stores true under the show_payment preference,
 * then hides the payment banner and asks the fragment to refresh its lock banner.
 */
package com.android.messenger.color.features.conversation

import android.view.View
import appcontext.AppContextHolder
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.utility.extensions.beGone

class ConversationFragmentSetViewPayment2(
    private val fragment: ConversationFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        AppContextHolder.getAppContext().getSharedPrefs().set("show_payment", true)

        fragment.binding.paymentBanner.root.beGone()

        // Called last, once the payment banner has already been hidden.
        fragment.updateLockBanner()
    }
}
