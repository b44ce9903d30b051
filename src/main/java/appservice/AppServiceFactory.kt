package appservice

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.widget.Toast
import app.billing.AppBillingClient
import app.billing.R
import androidx.core.content.res.ResourcesCompat

/**
 * Holds the application context for the app's services and answers the purchase side of the ads:
 * launching a purchase and whether one has been made. type is the kind the factory was made with
 * (5 without a context, 3 with one).
 */
class AppServiceFactory(var context: Context?, val type: Int) {
  /**
   * There is no context yet, so get() and load() fail until context is assigned.
   */
  constructor(): this(null, 5)
  constructor(context: Context): this(context, 3)
  fun getResourceClass(): Class<*> {
    return Drawable::class.java
  }

  fun load(resources: Resources?, resId: Int, theme: Resources.Theme?): Drawable? {
    // The resources argument is not used; the drawable is resolved through the stored context.
    return ResourcesCompat.getDrawable(this.context!!.resources, resId, theme)
  }

  fun recycle(resource: Drawable?) {

  }

  fun get(): Any? {
    // A null context throws NullPointerException here. If the service is missing, the nullable
    // cast returns null.
    return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  }

  fun launchPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
    val code = if (isSubscription) {
      AppBillingClient.getInstance().launchSubsPurchase(activity, productId)
    } else {
      AppBillingClient.getInstance().launchInAppPurchase(activity, productId)
    }
    // Any nonzero code counts as a failed launch and shows a short toast.
    if (code != 0) {
      Toast.makeText(activity, R.string.purchase_is_error_please_try_later, Toast.LENGTH_SHORT).show()
    }
  }

  /** The house ad's purchase: launches [productId]'s store purchase; a model that names no product launches none. */
  fun startPurchase(activity: Activity, productId: String?, isSubscription: Boolean) {
    if (productId != null) {
      launchPurchase(activity, productId, isSubscription)
    }
  }

  fun hasPurchased(): Boolean {
    return AppBillingClient.getInstance().hasOwnedProduct()
  }
}
