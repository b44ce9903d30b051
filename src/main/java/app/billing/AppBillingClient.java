/*
 * Runs one Play Billing connection for the app and copies its products, purchases and purchase
 * progress into LiveData that screens observe. createClient must run before startConnection. Once
 * setup succeeds, initCallback fetches details for the configured products and calls the init
 * listeners; a failed or lost connection is retried on the main thread with a growing delay. A
 * purchase starts at launchInAppPurchase or launchSubsPurchase, which look up cached
 * ProductDetails and call launchBillingFlow. Play answers through handlePurchasesUpdated, which
 * verifies, stores, consumes or acknowledges each purchase and tells every registered
 * PurchaseViewModel; hasOwnedProduct then matches the stored purchases against product ids read
 * from remote config.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.hk.draberex.ads.billing.models.AppProduct;
import com.hk.draberex.ads.billing.models.PurchaseResult;
import com.hk.draberex.ads.billing.ui.PurchaseViewModel;

import purchase.PurchasesCallback;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's one connection to Google Play Billing. It keeps the in-app and subscription products
 * and purchases in LiveData, tells PurchaseViewModels how a purchase went, and answers whether the
 * user owns one of the app's products. Without a Play Store on the device the connection fails,
 * nothing is ever purchased, and the app stays unpaid.
 */
public final class AppBillingClient implements LifecycleEventObserver {
    /**
     * Shared by every caller through getInstance; volatile so a write made under the class lock is
     * seen by threads that read the field.
     */
    public static volatile AppBillingClient instance;
    /**
     * Main-thread handler for reconnect attempts and observer notifications, so they run on the
     * thread that LiveData.setValue requires.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receivers of purchase outcomes; each entry is cast to PurchaseViewModel wherever the list is
     * iterated, so an entry of any other type throws ClassCastException there.
     */
    public final ArrayList billingListeners = new ArrayList<>();
    /**
     * Receivers of a successful setup; entries are cast to BillingInitListener, and
     * addOnInitListener adds each listener only once.
     */
    public final ArrayList initListeners = new ArrayList<>();
    /**
     * Null until createClient runs and again after ON_DESTROY; every query checks it for null and
     * isReady before use.
     */
    public BillingClient billingClient;
    /**
     * Milliseconds to wait before the next reconnect; scheduleRetry doubles it and a successful
     * setup resets it to 1000.
     */
    public long retryDelay = 1000L;
    /**
     * True from a successful setup until the next failed setup, disconnect or destroy; it gates
     * the re-query on resume and the immediate call in addOnInitListener.
     */
    public boolean initialized = false;

    /**
     * Starts false and is set back to false when the connection is closed on destroy.
     */
    public final MutableLiveData<Boolean> billingReady = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Details of the in-app products, which launchInAppPurchase reads by product id; null until
     * the first product query answers.
     */
    public final MutableLiveData<Map<String, ProductDetails>> inAppProductsData = new MutableLiveData<>();
    /**
     * Details of the subscription products, which launchSubsPurchase reads by id; null until the
     * first product query answers.
     */
    public final MutableLiveData<Map<String, ProductDetails>> subsProductsData = new MutableLiveData<>();
    /**
     * Starts as an empty list so readers such as hasOwnedProduct see an empty list, not null,
     * before the first purchase query; handlePurchasesUpdated replaces the list rather than
     * changing it.
     */
    public final MutableLiveData<List<PurchaseResult>> inAppPurchaseList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<PurchaseResult>> subsPurchaseList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Status 1 is set when a launch starts, 2 on a purchase, 3 on any error or cancel, 4 on a
     * pending purchase; null before any launch.
     */
    public final MutableLiveData<PurchaseState> purchaseStateData = new MutableLiveData<>();
    /**
     * Source of the product list, the per-id productMap and the verification key; a product
     * missing from it cannot be launched and its purchases are skipped.
     */
    public BillingProductConfig productConfig;
    /**
     * Returned by getSavedPurchases when remote config gives no usable list; empty by default, so
     * hasOwnedProduct is then false.
     */
    public List fallbackPurchases = new ArrayList<>();
    public String lifetimeProductId = "pro_life_time_id";
    /**
     * These four fields point at the same two LiveData objects, so an observer of any of the names
     * gets the same updates.
     */
    public final MutableLiveData<List<PurchaseResult>> inAppPurchases = inAppPurchaseList;
    public final MutableLiveData<List<PurchaseResult>> subsPurchases = subsPurchaseList;
    public final MutableLiveData<List<PurchaseResult>> purchaseINAPList = inAppPurchaseList;
    public final MutableLiveData<List<PurchaseResult>> purchaseSUBList = subsPurchaseList;
    /**
     * Last purchase list given to handlePurchasesUpdated; it is compared by reference, so only the
     * very same list object is skipped, not an equal copy.
     */
    public List lastPurchases;

    /** Connection state: on setup the purchases are re-queried and the init listeners told; a lost or failed connection is retried. */
    public final BillingClientStateListener initCallback = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            Log.d("AppBillingClient", "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            // Only OK counts as connected; every other code takes the same path as a disconnect
            // and is retried.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Resetting the delay makes a later disconnect start again from one second instead
                // of the longest wait.
                retryDelay = 1000L;
                initialized = true;
                // Observers are told through a posted task, 0 on success and 1 on failure, so they
                // run on the main thread after this callback returns.
                mainHandler.post(new ObserverNotifyTask(AppBillingClient.this, 0));
                // Refreshes product details with no callback; the results only reach the product
                // LiveData.
                queryProductDetails(null);
                // Iterates a copy so a listener can add or remove listeners inside onInitialized
                // without a ConcurrentModificationException.
                for (Object listener : new ArrayList<>(initListeners)) {
                    ((BillingInitListener) listener).onInitialized();
                }
            } else {
                initialized = false;
                mainHandler.post(new ObserverNotifyTask(AppBillingClient.this, 1));
                scheduleRetry(AppBillingClient.this);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // A disconnect clears the flag, tells observers with 1 and schedules a reconnect,
            // exactly like a failed setup.
            Log.d("AppBillingClient", "onBillingServiceDisconnected");
            initialized = false;
            mainHandler.post(new ObserverNotifyTask(AppBillingClient.this, 1));
            scheduleRetry(AppBillingClient.this);
        }
    };

    /**
     * Registered with the BillingClient in createClient, so every purchase update from Play
     * arrives at handlePurchasesUpdated.
     */
    public final PurchasesUpdatedListener onBillingCallback = this::handlePurchasesUpdated;

    // Retries the connection with a doubling delay, capped at 15 minutes.
    public static void scheduleRetry(AppBillingClient client) {
        // The current delay is used before it doubles, so attempts wait 1000, 2000, 4000 … 512000
        // ms, then 900000 ms each time after that.
        mainHandler.postDelayed(new BillingConnectTask(client, 0), client.retryDelay);
        // Example: 512000 doubled is 1024000, which the cap cuts to 900000 (15 minutes), and it
        // stays there until a setup succeeds.
        client.retryDelay = Math.min(client.retryDelay * 2L, 900000L);
    }

    public static AppBillingClient getInstance() {
        // The lock is taken on every call, even after the instance exists, so two threads can
        // never each create one.
        synchronized (AppBillingClient.class) {
            if (instance == null) {
                instance = new AppBillingClient();
            }
        }
        return instance;
    }

    /** The app's view of one Play purchase. */
    public static PurchaseResult toPurchaseResult(Purchase purchase) {
        // The product ids are copied into a new ArrayList; the other fields are read straight from
        // the Play purchase.
        return new PurchaseResult(purchase.getOrderId(), purchase.getPackageName(), new ArrayList<>(purchase.getProducts()),
                purchase.getPurchaseTime(), purchase.getPurchaseState(), purchase.getPurchaseToken(), purchase.getQuantity(),
                purchase.getSignature());
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only resume and destroy are handled; every other event falls to default and does
        // nothing.
        switch (event) {
            case ON_RESUME: {
                Log.d("AppBillingClient", "ON_RESUME");
                PurchaseState stateValue = this.purchaseStateData.getValue();

                if (this.initialized) {
                    // Re-queries only before any launch or while the last launch is still at
                    // status 1, meaning no purchase result arrived after it, so a purchase
                    // finished while the app was away is picked up.
                    if (stateValue == null || stateValue.status == 1) {
                        // Both queries run without callbacks; their listeners write the results
                        // into the purchase LiveData.
                        this.queryInAppPurchases(null);
                        this.querySubsPurchases(null);
                    }
                }
                break;
            }
            case ON_DESTROY: {
                Log.d("AppBillingClient", "ON_DESTROY");
                BillingClient client = billingClient;

                if (client == null) {
                    break;
                }

                // endConnection is only called on a client that reports ready; in both cases the
                // reference is dropped below.
                if (client.isReady()) {
                    Log.d("AppBillingClient", "BillingClient can only be used once -- closing connection");
                    client.endConnection();
                }

                // After this, createClient must run again before startConnection, which otherwise
                // only logs that no client exists.
                billingClient = null;
                this.billingReady.setValue(Boolean.FALSE);
                this.initialized = false;
                break;
            }
            default:
                break;
        }
    }

    public final void addOnInitListener(BillingInitListener listener) {
        Log.d("AppBillingClient", "addOnInitBillingListener: " + this.initialized);
        ArrayList listeners = this.initListeners;
        // Adding the same listener twice keeps one entry in the list.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // A listener added after a successful setup is called at once, on every call, including a
        // call for a listener that was already in the list.
        if (this.initialized) {
            listener.onInitialized();
        }
    }

    /** Product ids that count as "pro": the remote list under lifetimeProductId, else the built-in one. */
    public final List<String> getSavedPurchases() {
        String storedJson;
        try {
            // Any exception from remote config is handled like an empty value, which leads to the
            // fallback list.
            storedJson = FirebaseRemoteConfig.getInstance().getString(this.lifetimeProductId);
        } catch (Exception e) {
            storedJson = "";
        }

        if (storedJson.isEmpty()) {
            return this.fallbackPurchases;
        } else {
            try {
                // Example: the value ["pro_a","pro_b"] yields those two ids; the JSON text null
                // parses to null and malformed JSON throws, and both return fallbackPurchases.
                List list = new Gson().fromJson(storedJson, new StringListTypeToken().getType());
                return list != null ? list : this.fallbackPurchases;
            } catch (Exception e) {
                return this.fallbackPurchases;
            }
        }
    }

    public final void notifyErrorToListeners(BillingResult responseCode) {
        // Every error routed here sets status 3 with no purchase and passes Play's debug message
        // to each view model.
        PurchaseState state = new PurchaseState(3, null);
        this.purchaseStateData.setValue(state);
        Iterator listenerIterator = this.billingListeners.iterator();

        while (listenerIterator.hasNext()) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) listenerIterator.next();
            purchaseViewModel.onPurchasedError(responseCode.getDebugMessage());
        }

    }

    /** True when one of the "pro" products is owned and in the PURCHASED state. */
    public final boolean hasOwnedProduct() {
        // Read on every check, so a change in remote config counts from the next call.
        List savedPurchases = this.getSavedPurchases();
        ArrayList<PurchaseResult> allPurchases = new ArrayList<>();
        LiveData<List<PurchaseResult>> inAppLiveData = this.inAppPurchaseList;
        // A null or empty list adds nothing, so both lists empty gives false.
        if (inAppLiveData.getValue() != null && inAppLiveData.getValue().size() > 0) {
            allPurchases.addAll(inAppLiveData.getValue());
        }

        LiveData<List<PurchaseResult>> subsLiveData = this.subsPurchaseList;
        if (subsLiveData.getValue() != null && subsLiveData.getValue().size() > 0) {
            allPurchases.addAll(subsLiveData.getValue());
        }

        for (PurchaseResult purchase : allPurchases) {
            List productIds = purchase.getProductIds();
            // A purchase matches when any one of its product ids is in the saved list; example:
            // saved ["pro_a"] and ids ["x","pro_a"] match.
            if (productIds != null && productIds.stream().anyMatch(savedPurchases::contains)) {
                // A matching purchase that is still PENDING does not count; the loop goes on to
                // the next purchase.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean isPro() {
        return hasOwnedProduct();
    }

    public final BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails, String offerToken) {
        BillingClient client = this.billingClient;
        // Only logged; with a null client the code below builds a SERVICE_DISCONNECTED result, and
        // a client that is not ready is still asked to launch.
        if (client == null || !client.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
        }

        String productId = productDetails.getProductId();
        // The product must also be in productConfig; ProductDetails from Play alone are not enough
        // to launch.
        AppProduct product = productConfig != null ? productConfig.productMap.get(productId) : null;
        if (product == null) {
            String errorMessage = "launchBilling: Found null or empty config AppProduct on PurchaseConfig. Please setup PurchaseConfig with init AppBillingClient. ";
            Log.e("AppBillingClient", errorMessage);
            // This refusal sets status 3 but does not call the view models, unlike the
            // response-code path below.
            this.purchaseStateData.setValue(new PurchaseState(3, null));
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).setDebugMessage(errorMessage).build();
        }

        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        // Subscription launches pass an offer token; in-app launches pass null and leave it unset.
        if (!TextUtils.isEmpty(offerToken)) {
            paramsBuilder.setOfferToken(offerToken);
        }

        BillingResult result;
        if (client == null) {
            // Built here so a missing client goes through the same message and listener handling
            // as a Play response.
            result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    .setDebugMessage("Billing service is not connected").build();
        } else {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()))
                    .build();
            result = client.launchBillingFlow(activity, flowParams);
        }

        int responseCode = result.getResponseCode();
        String message;
        // Turns the response code into a user-facing message; any code not listed here gets an
        // empty message.
        switch (responseCode) {
            case -2:
                message = "Error processing request.";
                break;
            case -1:
                message = "Play Store service is not connected now";
                break;
            case 1:
                message = "Request Canceled";
                break;
            case 2:
                message = "Network Connection down";
                break;
            case 3:
                message = "Billing not supported for type of request";
                break;
            case 4:
                message = "Item not available";
                break;
            case 6:
                message = "Error completing request";
                break;
            case 7:
                message = "Selected item is already owned";
                break;
            default:
                message = "";
                break;
        }

        // Every non-OK result, cancel included, is passed to each view model as an error and sets
        // status 3; an OK result leaves status 1 until handlePurchasesUpdated reports the outcome.
        if (responseCode != 0) {
            Iterator listenerIterator = this.billingListeners.iterator();
            while (listenerIterator.hasNext()) {
                PurchaseViewModel vm = (PurchaseViewModel) listenerIterator.next();
                vm.onPurchasedError(message);
            }
            this.purchaseStateData.setValue(new PurchaseState(3, null));
        }

        return result;
    }

    public final int launchInAppPurchase(Activity activity, String productId) {
        Map<String, ProductDetails> productsMap = this.inAppProductsData.getValue();
        // Status 1 is set before the lookup, so even a failed lookup passes through 1 before
        // ending at 3.
        PurchaseState pending = new PurchaseState(1, null);
        MutableLiveData<PurchaseState> stateData = this.purchaseStateData;
        stateData.setValue(pending);

        ProductDetails productDetails = productsMap != null ? productsMap.get(productId) : null;
        if (productDetails == null) {
            String logMsg = "launchBillingINAPP: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.";
            Log.e("AppBillingClient", logMsg);
            stateData.setValue(new PurchaseState(3, null));
            // -1 reports missing details; otherwise the caller gets launchBillingFlow's response
            // code, where 0 means the purchase screen opened.
            return -1;
        }
        return launchBillingFlow(activity, productDetails, null).getResponseCode();
    }

    public final int launchSubsPurchase(Activity activity, String basePlanId) {
        Map<String, ProductDetails> productsMap = this.subsProductsData.getValue();
        String offerToken = null;
        PurchaseState pending = new PurchaseState(1, null);
        MutableLiveData<PurchaseState> stateData = this.purchaseStateData;
        stateData.setValue(pending);

        // Looked up by the given id in the subscription details map; a missing entry ends the same
        // way as a missing in-app product.
        ProductDetails productDetails = productsMap != null ? productsMap.get(basePlanId) : null;
        if (productDetails == null) {
            String logMsg = "launchBillingINAPP: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.";
            Log.e("AppBillingClient", logMsg);
            stateData.setValue(new PurchaseState(3, null));
            return -1;
        }

        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            // Only the first listed offer's token is used, so a product with several offers
            // launches with that first one.
            offerToken = offers.get(0).getOfferToken();
        }

        return launchBillingFlow(activity, productDetails, offerToken).getResponseCode();
    }

    /** Checks a purchase's signature against the app's Play licence key, when one is configured. */
    private boolean verifyPurchase(Purchase purchase) {
        String publicKey = productConfig != null ? productConfig.publicKey : null;
        if (publicKey == null) {
            // No verifier configured.
            return true;
        }
        // Play signs the purchase's original JSON; the data, the key and the signature must all be
        // non-empty to check it.
        String data = purchase.getOriginalJson();
        String sig = purchase.getSignature();
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(sig)) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        try {
            // The key is read from Base64 as an X.509 encoded RSA public key, and the signature is
            // checked with SHA1withRSA over the JSON bytes.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            verifier.update(data.getBytes());
            return verifier.verify(Base64.decode(sig, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("IABUtil/Security", "Error verifying purchase: " + e.getMessage());
            return false;
        }
    }

    public final void handlePurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("AppBillingClient", "onPurchasesUpdated: response code: " + billingResult.getResponseCode() + " message: " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // An OK answer without purchases only logs; the purchase status stays as it was.
            if (purchases == null || purchases.isEmpty()) {
                Log.d("AppBillingClient", "onPurchasesUpdated: null purchase list");
                return;
            }

            // Play can deliver the same list object again; that repeat is skipped, while a new
            // list with the same purchases is processed.
            boolean sameList = purchases == this.lastPurchases;
            if (!sameList) {
                this.lastPurchases = purchases;
            }

            if (sameList) {
                Log.d("AppBillingClient", "processPurchases: Purchase list has not changed");
                return;
            }

            // Each purchase is handled on its own; a skip or error for one does not stop the rest.
            for (Purchase purchase : purchases) {
                // First purchased product id that has a configured AppProduct.
                AppProduct product = null;
                if (productConfig != null) {
                    for (String productId : purchase.getProducts()) {
                        product = productConfig.productMap.get(productId);
                        if (product != null) {
                            break;
                        }
                    }
                }

                // A purchase whose products are all missing from productConfig is skipped
                // entirely: it is not stored, consumed or acknowledged, and no listener hears of
                // it.
                if (product == null) {
                    continue;
                }

                int state = purchase.getPurchaseState();
                Log.i("AppBillingClient",
                        "handlePurchase: code: " + billingResult.getResponseCode() + " -- state: " + state);
                PurchaseResult purchaseResult = toPurchaseResult(purchase);

                if (state == Purchase.PurchaseState.PURCHASED) {
                    // A failed signature sets status 3 and reports an error; the purchase is not
                    // stored, consumed or acknowledged.
                    if (!verifyPurchase(purchase)) {
                        this.purchaseStateData.setValue(new PurchaseState(3, null));
                        for (Object listener : this.billingListeners) {
                            ((PurchaseViewModel) listener).onPurchasedError("client verify error");
                        }
                        continue;
                    }

                    MutableLiveData<List<PurchaseResult>> liveData =
                            product.getProductType() == 1 ? this.inAppPurchaseList : this.subsPurchaseList;
                    List<PurchaseResult> purchaseList = liveData.getValue();
                    // A new list is built from the current value, so observers receive a new
                    // instance and the old value is never changed in place.
                    purchaseList = purchaseList == null ? new ArrayList<>() : new ArrayList<>(purchaseList);
                    // Removing before adding replaces an entry that PurchaseResult's equals
                    // matches, moving it to the end instead of adding a duplicate.
                    purchaseList.remove(purchaseResult);
                    purchaseList.add(purchaseResult);
                    liveData.setValue(purchaseList);

                    // The purchase is stored before the view models are told, so their handlers
                    // already see it in the lists.
                    this.purchaseStateData.setValue(new PurchaseState(2, purchaseResult));
                    Log.d("AppBillingClient", "handlePurchase: " + this.billingListeners.size());
                    for (Object listener : this.billingListeners) {
                        ((PurchaseViewModel) listener).onProductPurchased(purchaseResult);
                    }

                    BillingClient client = this.billingClient;
                    // Consume type 1 consumes the purchase, type 2 acknowledges it, and any other
                    // value leaves it as Play reported it.
                    if (product.getConsumeType() == 1) {
                        // Consumable: consumed so it can be bought again.
                        if (client == null || !client.isReady()) {
                            Log.e("AppBillingClient", "consume: BillingClient is not ready");
                        } else {
                            // The consume result is only logged; a failed consume is not retried
                            // here.
                            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                    (result, token) -> Log.d("AppBillingClient", "onConsumeResponse: " + result.getResponseCode()));
                        }
                    } else if (product.getConsumeType() == 2) {
                        // Only an unacknowledged purchase is acknowledged; an already acknowledged
                        // one only logs.
                        if (!purchase.isAcknowledged()) {
                            if (client == null || !client.isReady()) {
                                Log.e("AppBillingClient", "acknowledge: BillingClient is not ready");
                            } else {
                                // The acknowledgement result is only logged; a failure is not
                                // retried here.
                                client.acknowledgePurchase(
                                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                        result -> Log.d("AppBillingClient", "onAcknowledgePurchaseResponse: " + result.getResponseCode()));
                            }
                        } else {
                            Log.e("AppBillingClient", "onAcknowledgePurchaseResponse: item not isAcknowledged");
                        }
                    }
                    continue;
                }

                if (state == Purchase.PurchaseState.PENDING) {
                    // A pending purchase sets status 4 and is not stored; a later update in the
                    // PURCHASED state goes through the branch above.
                    this.purchaseStateData.setValue(new PurchaseState(4, purchaseResult));
                    for (Object listener : this.billingListeners) {
                        ((PurchaseViewModel) listener).onProductPending(purchaseResult);
                    }
                    continue;
                }

                // Any other state, such as UNSPECIFIED_STATE, sets status 3 with the purchase
                // attached and reports an error.
                this.purchaseStateData.setValue(new PurchaseState(3, purchaseResult));
                for (Object listener : this.billingListeners) {
                    ((PurchaseViewModel) listener).onPurchasedError("client verify error");
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i("AppBillingClient", "onPurchasesUpdated: User canceled the purchase");
            // A cancel sets status 3 with no purchase and calls onUserCancelBilling rather than
            // onPurchasedError.
            this.purchaseStateData.setValue(new PurchaseState(3, null));
            for (Object listener : this.billingListeners) {
                ((PurchaseViewModel) listener).onUserCancelBilling();
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            Log.i("AppBillingClient",
                    "onPurchasesUpdated: user billing error occurred during the purchase process");
            // These branches differ only in their log line; each code goes through
            // notifyErrorToListeners.
            this.notifyErrorToListeners(billingResult);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.i("AppBillingClient", "onPurchasesUpdated: The user already owns this item");
            this.notifyErrorToListeners(billingResult);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Log.e("AppBillingClient",
                    "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The product ID must match and the APK you are using must be signed with release keys.");
            this.notifyErrorToListeners(billingResult);
        } else {
            this.notifyErrorToListeners(billingResult);
        }
    }

    public final void queryInAppPurchases(PurchasesCallback callback) {
        // When not ready, a given callback gets an empty list at once and the LiveData keeps its
        // last value.
        if (this.billingClient == null || !this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onPurchases(new ArrayList<>());
            }
            return;
        }

        // Listener index 0 marks in-app purchases; querySubsPurchases passes 1.
        this.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new BillingPurchasesListener(this, callback, 0)
        );
    }

    public final void queryProductDetails(ProductDetailsCallback callback) {
        // A missing productConfig is treated like an empty product list.
        List<AppProduct> productList = this.productConfig != null ? this.productConfig.products : null;
        Log.d("AppBillingClient", "queryProductDetails: " + productList);

        if (productList == null || productList.isEmpty()) {
            if (callback != null) {
                // With no products the callback answers twice, once per kind 1 and 2 with code -1,
                // so a caller waiting for both kinds still hears about each.
                callback.onProductDetails(new ArrayList<>(), -1, 1);
                callback.onProductDetails(new ArrayList<>(), -1, 2);
            }
            return;
        }

        ArrayList<AppProduct> inAppProducts = new ArrayList<>();
        ArrayList<AppProduct> subsProducts = new ArrayList<>();

        // Products whose type is neither 1 nor 2 are never queried.
        for (AppProduct product : productList) {
            if (product.getProductType() == 1) {
                inAppProducts.add(product);
            } else if (product.getProductType() == 2) {
                subsProducts.add(product);
            }
        }

        // Each kind is a separate request, so a callback can be called once per kind, each time
        // with its own result.
        queryProductDetails(inAppProducts, BillingClient.ProductType.INAPP, 1, callback);
        queryProductDetails(subsProducts, BillingClient.ProductType.SUBS, 2, callback);
    }

    private void queryProductDetails(List<AppProduct> products, String productType, int kind, ProductDetailsCallback callback) {
        if (this.billingClient == null || !this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onProductDetails(new ArrayList<>(), -1, kind);
            }
        } else if (products.isEmpty()) {
            // An empty list for one kind is answered with -1 without asking Play.
            Log.e("AppBillingClient", kind == 1 ? "Product IAP list cannot be empty." : "Product SUBs list cannot be empty.");
            if (callback != null) {
                callback.onProductDetails(new ArrayList<>(), -1, kind);
            }
        } else {
            Log.d("AppBillingClient", (kind == 1 ? "Product IAP list: " : "queryProductSUBsDetails: ") + products);
            ArrayList<QueryProductDetailsParams.Product> productParamsList = new ArrayList<>();
            for (AppProduct product : products) {
                productParamsList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.getProductId())
                        .setProductType(productType)
                        .build());
            }

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productParamsList).build();
            // Details listener index 0 is for in-app products and 1 for subscriptions, the same
            // split the purchase queries use.
            this.billingClient.queryProductDetailsAsync(params, new BillingProductDetailsListener(this, callback, kind == 1 ? 0 : 1));
        }
    }

    /** Re-reads the purchases of one type (1 in-app, otherwise subscriptions) into their LiveData. */
    public final void queryPurchases(int type) {
        // Type 1 means in-app; any other value reads subscriptions.
        if (type == 1) {
            queryInAppPurchases(null);
        } else {
            querySubsPurchases(null);
        }
    }

    public final void querySubsPurchases(PurchasesCallback callback) {
        // When not ready, a given callback gets an empty list at once and the LiveData keeps its
        // last value.
        if (this.billingClient == null || !this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onPurchases(new ArrayList<>());
            }
            return;
        }

        // Listener index 1 marks subscription purchases.
        this.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new BillingPurchasesListener(this, callback, 1)
        );
    }

    public final DelayedRetryListener startBillingTask(Context context, BillingTaskCallback callback) {
        // The start time goes to the listener along with the context and callback.
        long time = System.currentTimeMillis();

        DelayedRetryListener delayedCheckListener =
                new DelayedRetryListener(this, context, time, callback);
        // As an init listener it runs at once when setup has already succeeded, otherwise on the
        // next successful setup.
        this.addOnInitListener(delayedCheckListener);

        return delayedCheckListener;
    }

    /** Creates the Play Billing client for this app, once. */
    public final void createClient(Context context) {
        if (this.billingClient == null) {
            // The application context keeps the singleton from holding an Activity; enabling
            // pending one-time purchases lets PENDING purchases reach handlePurchasesUpdated.
            this.billingClient = BillingClient.newBuilder(context.getApplicationContext())
                    .setListener(this.onBillingCallback)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
    }

    public final void startConnection() {
        // Posted before the null check, so the task is queued even when no client exists.
        mainHandler.post(new BillingConnectTask(this, 1));
        BillingClient client = this.billingClient;
        if (client == null) {
            Log.e("AppBillingClient", "startConnection: BillingClient was not created");
            return;
        }

        if (client.isReady()) {
            Log.d("AppBillingClient", "Service connection is valid. No need to re-initialize.");
            // An already ready client replays OK through initCallback, so the retry delay resets,
            // product details reload and init listeners run as after a fresh setup.
            initCallback.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
        } else {
            // Play Billing answers through initCallback: OK when Google Play is reachable,
            // BILLING_UNAVAILABLE (then a retry) when the device has no Play Store.
            client.startConnection(initCallback);
        }
    }
}
