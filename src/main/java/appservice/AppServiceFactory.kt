package appservice

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.widget.Toast
import app.billing.AppBillingClient
import app.billing.R
import app.di.callback.CallbackProvider
import app.di.component.AppGraph
import app.di.component.FactoryProvider
import app.di.component.ServiceSource
import app.di.context.ContextProvider
import app.di.context.ProviderSet
import app.di.provider.DoubleCheck
import app.di.singleton.ProviderPair
import app.di.singleton.SingletonProvider
import app.drawable.DrawableLoader
import app.purchase.PurchaseHandler
import app.resource.ResourceProvider
import java.io.InputStream

/**
 * type only matters in createLoader. Both secondary constructors (5 and 3) fall through to
 * ContextLoader.
 */
class AppServiceFactory(var context: Context?, val type: Int):
  LoaderListener,
  SearchResultsAdapter,
  PurchaseHandler,
  ResourceProvider<Drawable> {
  /**
   * There is no context yet, so createComponent throws and get() fails until context is assigned.
   */
  constructor(): this(null, 5)
  constructor(context: Context): this(context, 3)
  fun createComponent(): AppGraph {
    if(context == null) {
      throw IllegalStateException(Context::class.java.canonicalName + " must be set")
    }
    val appGraph = AppGraph()
    appGraph.serviceDefinition = DoubleCheck.of(ServiceSource.defaultService)
    // The !! reads below depend on the fields being assigned in this order.
    val contextProvider = ContextProvider(context!!, 2)
    appGraph.contextProvider = contextProvider
    appGraph.dataProvider = DoubleCheck.of(ProviderPair(contextProvider, SingletonProvider(contextProvider)))
    appGraph.innerProvider = SingletonProvider(appGraph.contextProvider!!)
    val contextCoreProvider = DoubleCheck.of(ContextProvider(appGraph.contextProvider!!, 1))
    // One coreProvider instance is passed to every consumer below.
    val coreProvider = DoubleCheck.of(FactoryProvider(appGraph.innerProvider!!, contextCoreProvider))
    appGraph.coreProvider = coreProvider
    val providerSet = ProviderSet(appGraph.contextProvider!!, coreProvider, ContextProvider())
    val serviceDefinition = appGraph.serviceDefinition!!
    val dataProvider = appGraph.dataProvider!!
    appGraph.moduleProvider = DoubleCheck.of(FactoryProvider(
      FactoryProvider(serviceDefinition, dataProvider, providerSet, coreProvider, coreProvider),
      CallbackProvider(appGraph.contextProvider!!, dataProvider, coreProvider,
        providerSet, serviceDefinition, coreProvider, coreProvider),
      ProviderSet(serviceDefinition, coreProvider, providerSet, coreProvider)))
    return appGraph
  }

  override fun getResourceClass(): Class<*> {
    return Drawable::class.java
  }

  override fun load(resources: Resources?, resId: Int, theme: Resources.Theme?): Drawable? {
    // The resources argument is not used; the drawable is resolved through the stored context.
    return DrawableLoader.loadDrawable(this.context, this.context, resId, theme)
  }

  override fun recycle(resource: Drawable?) {

  }

  override fun get(): Any? {
    // A null context throws NullPointerException here. If the service is missing, the nullable
    // cast returns null.
    return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  }

  override fun launchPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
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

  override fun hasPurchased(): Boolean {
    return AppBillingClient.getInstance().hasOwnedProduct()
  }

  /**
   * Type 0 hands this factory to DragCallback. Type 1 uses the registry's Int-to-InputStream
   * loader.
   */
  override fun createLoader(loaderRegistry: LoaderRegistry): Loader {
    return when(type) {
      0 -> {
        DragCallback(context, this@AppServiceFactory)
      }
      1 -> {
        DragCallback(context, loaderRegistry.getLoader(Int::class.javaObjectType, InputStream::class.java))
      }
      else -> {
        ContextLoader(context, 1)
      }
    }
  }
}
