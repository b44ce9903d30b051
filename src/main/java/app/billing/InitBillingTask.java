/*
 * Loads billing product definitions and saved purchases in two steps and hands them to the
 * AppBillingClient singleton. The kind 0 step reads the in-app and subscription product lists from
 * Firebase Remote Config as JSON, and falls back to resource string arrays when parsing fails or
 * yields nothing. It merges both lists into a map keyed by product id, adds the stored purchases,
 * and posts the result. The kind 1 step runs on the main looper: it registers the client as a
 * process lifecycle observer, seeds its purchase lists and connects.
 */
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.hk.draberex.ads.billing.models.AppProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Kind 0 builds a BillingProductConfig and posts a kind 1 task to the main looper. Kind 1 installs the
 * descriptor on the AppBillingClient singleton and connects. payload holds the client for kind 0
 * and the descriptor for kind 1.
 */
public final class InitBillingTask implements Runnable {
    /**
     * Used by both kinds; kind 1 throws when it is null.
     */
    public final Context context;
    public final int kind;
    public final Object payload;

    public InitBillingTask(Context context, BillingProductConfig appConfig) {
        this.kind = 1;
        this.context = context;
        this.payload = appConfig;
    }

    public InitBillingTask(AppBillingClient appBillingClient, Context context) {
        this.kind = 0;
        this.payload = appBillingClient;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Build the product configuration, falling back to resources when remote config is unusable
                ArrayList arrayList = new ArrayList();
                List inAppProducts = new ArrayList();
                try {
                    // Any exception from fetching, parsing or mapping, including a null parse
                    // result reaching stream, is logged and leaves inAppProducts as the empty list
                    // created above.
                    String str = FirebaseRemoteConfig.getInstance().getString("iap_product_id_list");
                    // Each parsed entry is copied by ProductCopyMapper kind 0, which forces type 1
                    // and keeps the other fields.
                    inAppProducts = (List) ((List) new Gson().fromJson(str, new AppProductListTypeToken().getType())).stream().map(new ProductCopyMapper(0)).collect(Collectors.toList());
                } catch (Exception e) {
                    Log.w("AppBillingClient", "initWithConfig: config wrong!", e);
                }
                Context context = this.context;
                // The fallback runs only when the remote list is empty. Each resource id becomes
                // an AppProduct with an empty title, name and description, type 1 and consume type
                // 2.
                if (inAppProducts.isEmpty()) {
                    for (String str : context.getResources().getStringArray(BillingConfigIds.iap_product_id_list)) {
                        inAppProducts.add(new AppProduct(str, "", "", "", 1, 2));
                    }
                }
                List subsProducts = new ArrayList();
                try {
                    String str = FirebaseRemoteConfig.getInstance().getString("subscription_product_id_list");
                    // Subscriptions are parsed as untyped objects and converted by
                    // ProductCopyMapper kind 1. Collecting through ArrayListSupplier makes the
                    // result an ArrayList, which the fallback below can add to.
                    subsProducts = (List) ((List) new Gson().fromJson(str, new ObjectListTypeToken().getType())).stream().map(new ProductCopyMapper(1)).collect(Collectors.toCollection(new ArrayListSupplier()));
                } catch (Exception e) {
                    Log.w("AppBillingClient", "initWithConfig: config wrong!", e);
                }
                if (subsProducts.isEmpty()) {
                    for (String str2 : context.getResources().getStringArray(BillingConfigIds.subscription_product_id_list)) {
                        // Same fallback as for in-app products, but each entry gets type 2.
                        subsProducts.add(new AppProduct(str2, "", "", "", 2, 2));
                    }
                }
                // In-app entries come first, so if a subscription shares an id with an in-app
                // product, the subscription overwrites it in the map built below.
                arrayList.addAll(inAppProducts);
                arrayList.addAll(subsProducts);
                String string = context.getString(StringResourceIds.pro_life_time_key);
                // Previously saved purchases are carried into the config so kind 1 can publish
                // them before connecting.
                List inAppPurchaseList = PurchaseStorage.loadInAppPurchases(context);
                List subsPurchaseList = PurchaseStorage.loadSubsPurchases(context);
                BillingProductConfig appConfig = new BillingProductConfig();
                HashMap hashMap = new HashMap();
                appConfig.productMap = hashMap;
                appConfig.products = arrayList;
                appConfig.inAppPurchases = inAppPurchaseList;
                appConfig.subsPurchases = subsPurchaseList;
                appConfig.lifetimeKey = string;
                // The same string is the Play licence key purchases are verified against.
                appConfig.publicKey = string;
                hashMap.clear();
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    AppProduct item = (AppProduct) iterator.next();
                    hashMap.put(item.getProductId(), item);
                }
                // Kind 1 work, including the setValue calls on the client, is moved onto the main
                // thread here.
                new Handler(Looper.getMainLooper()).post(new InitBillingTask(context, appConfig));
                return;
            default:
                AppBillingClient client = AppBillingClient.getInstance();
                // Registers the singleton with the whole-app process lifecycle rather than with a
                // single screen.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(client);
                // The cast requires this task to have been built with the BillingProductConfig
                // constructor.
                BillingProductConfig jsonDescriptor = (BillingProductConfig) this.payload;
                client.productConfig = jsonDescriptor;
                List inAppPurchases = (List) jsonDescriptor.inAppPurchases;
                // A null stored list leaves the client's current value untouched.
                if (inAppPurchases != null) {
                    client.inAppPurchaseList.setValue(inAppPurchases);
                }
                List subsPurchases = (List) jsonDescriptor.subsPurchases;
                if (subsPurchases != null) {
                    client.subsPurchaseList.setValue(subsPurchases);
                }
                Context appContext = this.context;
                if (appContext != null) {
                    // onBillingCallback must be set before this runs; otherwise an
                    // IllegalArgumentException is thrown and no client is created. A null context
                    // is rejected before this check.
                    if (client.onBillingCallback != null) {
                        client.createClient(appContext);
                        client.startConnection();
                        return;
                    }
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }
}
