/*
 * Handles every clickable control on the purchase screen through one listener class. The actionId
 * fixed at construction picks the behaviour: go back, start a billing query, open a terms or
 * privacy page, buy a subscription, or buy a one-time product. Every branch works through the
 * fragment's billingViewModel. It reads its purchasingState, pending and products flows and calls
 * purchase with the current activity and a chosen product id.
 */
package purchase

import android.view.View
import android.widget.Toast
import billing.callbacks.BillingStatusAction as BillingListener
import com.android.messenger.color.core.ui.extensions.actionBack
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.features.purchase.PurchaseFragment
import com.hk.draberex.ads.billing.models.AppProductDetails
import ads.RemoteConfig
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.res4.StringResources
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.android.messenger.color.core.utility.extensions.isCheckNetwork

/**
 * One instance is made per control. An actionId other than 0 to 4 falls into the one-time-purchase
 * branch.
 */
class PurchaseClickListener(
    val fragment: PurchaseFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment.actionBack()
            }

            1 -> {
                val viewModel = fragment.billingViewModel
                val purchasingState = viewModel.purchasingState
                // The purchasingState flag blocks a second query while one is running. It is set
                // to true before the task starts, and the click time is handed to the callback.
                if (!purchasingState.value) {
                    val currentTimeMillis = System.currentTimeMillis()
                    purchasingState.value = true
                    val listener = viewModel.queryListener
                    val billingManager = viewModel.billingManager
                    // replace the previous listener before registering a new one
                    if (listener != null) {
                        billingManager.initListeners.remove(listener)
                    }
                    val callback = BillingListener(viewModel, currentTimeMillis)
                    // The returned listener is kept so the next query can remove it from
                    // initListeners before adding its own.
                    viewModel.queryListener = billingManager.startBillingTask(viewModel.context, callback)
                }
            }

            2 -> {
                fragment.pushActionEvent("click", "btn_term_of_use")
                val label = fragment.getString(StringResources.term_of_use)
                // The localized label is the only argument to the web page destination, and the
                // terms and privacy branches differ only in their string and event name.
                NavigationHelper.findNavController(fragment).safeNavigate(WebPageAction(label))
            }

            3 -> {
                fragment.pushActionEvent("click", "btn_policy")
                val label = fragment.getString(StringResources.privacy_policies)
                NavigationHelper.findNavController(fragment).safeNavigate(WebPageAction(label))
            }

            4 -> {
                // While a purchase is pending, this button acts as "explore now" and only
                // navigates back. No purchase is attempted.
                if (fragment.billingViewModel.pending.value) {
                    fragment.pushActionEvent("click", "btn_explore_now")
                    fragment.actionBack()

                } else {

                    //click buyNow
                    fragment.pushActionEvent("click", "btn_buy_now")
                    val act = fragment.activity
                    if (act != null) {
                        val context = fragment.context
                        // A null context skips the network check and goes straight to the purchase
                        // path. A context that is not a FragmentContextWrapper makes the cast
                        // throw.
                        if (context != null && !(context as FragmentContextWrapper).isCheckNetwork()) {
                            val message = fragment.getString(StringResources.not_net_work)
                            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                        } else {

                            val list = fragment.billingViewModel.products.value

                            //get product code from Remote Config
                            val defaultProduct = "com.messages.smsapp.w1,com.messages.smsapp.m1"
                            val config = RemoteConfig.getInstance()
                            // The built-in comma-separated list is used unless "is_sale_off" is
                            // true. In that case "sale_package_sub" from remote config replaces
                            // it, with the built-in list as fallback.
                            var validString = defaultProduct
                            if (config.getBoolean("is_sale_off")) {
                                validString = config.getString("sale_package_sub", defaultProduct)
                            }

                            // The split does not trim, so an id written with a space after a comma
                            // in the config, such as "a, b", becomes " b" and never matches.
                            val sub = validString.split(
                                ","
                            )
                            // The filtered list keeps the order of products, not the config order.
                            // For example, products [m1, w1, x] and config "w1,m1" give [m1, w1].
                            val sub_product = ArrayList<AppProductDetails>()
                            for (i in list) {
                                if (sub.contains(i.productId)) {
                                    sub_product.add(i)
                                }
                            }

                            if (sub_product.isEmpty()) {
                                Toast.makeText(
                                    fragment.context,
                                    fragment.getString(StringResources.cannot_retrieve),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            //select plan product
                            val product =
                                sub_product[fragment.purchaseAdapter.selectedPosition].productId
                            // A product with a null productId shows the payment error instead of
                            // starting a purchase.
                            if (product != null) {
                                fragment.billingViewModel.purchase(act, product)
                            } else {
                                Toast.makeText(
                                    fragment.context,
                                    fragment.getString(StringResources.payment_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                }
            }

            else -> {
                // With no context or no activity, this branch does nothing at all, not even log an
                // event.
                val ctx = fragment.context
                if (ctx != null) {
                    val act = fragment.activity
                    if (act != null) {
                        val list = fragment.billingViewModel.products.value
                        if (fragment.billingViewModel.pending.value) {
                            fragment.pushActionEvent("click", "btn_explore_now")
                            fragment.actionBack()
                        } else {
                            fragment.pushActionEvent("click", "btn_continue")

                            if ((ctx as FragmentContextWrapper).isCheckNetwork()) {
                                // The product id to buy comes from "set_default_package_otp", with
                                // a built-in id as fallback. The config value is read again for
                                // each product compared.
                                val item = list.firstOrNull {
                                    it.productId == RemoteConfig.getInstance().getString(
                                        "set_default_package_otp",
                                        "com.messages.smsapp.ad2"
                                    )
                                }
                                // The empty check comes after the search, which already yields
                                // null on an empty list. An empty list shows "cannot retrieve",
                                // and a non-empty list without a match falls through to the
                                // payment error.
                                if (list.isEmpty()) {
                                    Toast.makeText(
                                        ctx,
                                        fragment.getString(StringResources.cannot_retrieve),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                                if (item != null) {
                                    fragment.billingViewModel.purchase(
                                        act,
                                        item.productId!!
                                    )
                                    return
                                }
                                Toast.makeText(
                                    ctx,
                                    fragment.getString(StringResources.payment_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            } else {
                                val message = fragment.getString(StringResources.not_net_work)
                                Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
