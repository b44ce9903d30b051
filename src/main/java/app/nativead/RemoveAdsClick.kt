package app.nativead

import android.app.Activity
import com.android.messenger.color.features.conversation.PaymentActivity
import com.android.messenger.color.features.conversation.ScreenCode
import com.hk.draberex.tracking.lib.data.EventFactory

/**
 * The house ad's remove-ads button (MessageClickListener kind 0): reports the click as [eventName]
 * on [placement] and opens the purchase screen, as the app's other remove-ads entries do.
 */
fun onRemoveAdsClick(activity: Activity, placement: String, eventName: String) {
    EventFactory.newActionEvent().screen(placement).type("click").name(eventName).push(activity)
    PaymentActivity.openActivity(activity, ScreenCode.IAP_DEFAULT)
}
