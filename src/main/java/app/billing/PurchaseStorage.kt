@file:JvmName("PurchaseStorage")

package app.billing

import android.content.Context
import com.google.gson.Gson
import com.hk.draberex.ads.billing.models.PurchaseResult

/*
 * The purchases last confirmed by Google Play, kept in the app's preferences so the paid state is
 * known at start before the billing service answers. Only lists that came back from a Play query
 * are written here.
 */

private const val PREFS = "app_billing_purchases"
private const val KEY_INAPP = "inapp_purchases"
private const val KEY_SUBS = "subs_purchases"

private fun Context.readPurchases(key: String): MutableList<PurchaseResult> {
    val json = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null) ?: return ArrayList()
    return try {
        Gson().fromJson(json, PurchaseResultListTypeToken().type) ?: ArrayList()
    } catch (e: Exception) {
        ArrayList()
    }
}

private fun Context.writePurchases(key: String, purchases: List<PurchaseResult>) {
    getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, Gson().toJson(purchases)).apply()
}

fun Context.loadInAppPurchases(): MutableList<PurchaseResult> = readPurchases(KEY_INAPP)

fun Context.loadSubsPurchases(): MutableList<PurchaseResult> = readPurchases(KEY_SUBS)

fun Context.saveInAppPurchases(purchases: List<PurchaseResult>) = writePurchases(KEY_INAPP, purchases)

fun Context.saveSubsPurchases(purchases: List<PurchaseResult>) = writePurchases(KEY_SUBS, purchases)
