package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.e0_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzx;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.hk.draberex.ads.billing.models.AppProduct;
import com.hk.draberex.ads.billing.models.PurchaseResult;
import com.hk.draberex.ads.billing.ui.PurchaseViewModel;

import arrays.DrawableUtils;
import billingevents.BillingEvents;
import app.crypto2.CryptoBridge;
import callbacks.PurchasesCallback;
import app.delegate.Http1Codec;
import app.delegate.TaggedDelegate;
import config.JsonDescriptor;
import app.conversation.listeners.SwitchingCallback;
import listeners.BillingTaskCallback;
import listeners.OnBillingInitListener;
import listeners.ProductDetailsCallback;
import listutil.ImmutableListConstant;
import logging.AppLogger;
import app.bridge.MultiTypeHelper;
import playbilling.BillingCallable;
import playbilling.BillingResponses;
import playbilling.BillingServiceConnection;
import playbilling.BuyIntentCallable;
import playbilling.PlayBillingClient;
import playbilling.PlayBillingResult;
import playbilling.PlayProductDetails;
import playbilling.ProductPurchaseParams;
import playbilling.ProductQueryBuilder;
import playbilling.PurchaseFlowParams;
import playbilling.PurchasesUpdatedReceiver;
import playbilling.SubscriptionOffer;
import playbilling.UpdateParamsBuilder;
import app.ads.placement.RecordPredicate;
import remote.RemoteConfig;
import runnables.PostedActionRunnable;
import scroller.FastScrollerConfig;
import state.PurchaseState;
import tasks.BillingTimeoutTask;
import app.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Stream;

import org.json.JSONObject;

public final class AppBillingClient implements LifecycleEventObserver {
    public static volatile AppBillingClient instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList billingListeners = new ArrayList<>();
    public final ArrayList initListeners = new ArrayList<>();
    public PlayBillingClient billingClient;
    public long retryDelay = 1000L;
    public boolean initialized = false;

    public final MutableLiveData billingReady = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData inAppProductsData = new MutableLiveData();
    public final MutableLiveData subsProductsData = new MutableLiveData();
    public final MutableLiveData inAppPurchaseList = new MutableLiveData(new ArrayList());
    public final MutableLiveData subsPurchaseList = new MutableLiveData(new ArrayList());
    public final MutableLiveData purchaseStateData = new MutableLiveData();
    public JsonDescriptor productConfig;
    public List fallbackPurchases = new ArrayList<>();
    public String lifetimeProductId = "pro_life_time_id";
    public final MutableLiveData inAppPurchases = inAppPurchaseList;
    public final MutableLiveData subsPurchases = subsPurchaseList;
    public List lastPurchases;

    public final TaggedDelegate initCallback = new TaggedDelegate(this, 28);
    public final SwitchingCallback onBillingCallback = new SwitchingCallback(this, 22);

    // Retries the connection with a doubling delay, capped at 15 minutes.
    public static void scheduleRetry(AppBillingClient client) {
        mainHandler.postDelayed(new BillingConnectTask(client, 0), client.retryDelay);
        client.retryDelay = Math.min(client.retryDelay * 2L, 900000L);
    }

    public static AppBillingClient getInstance() {
        synchronized (AppBillingClient.class) {
            if (instance == null) {
                instance = new AppBillingClient();
            }
        }
        return instance;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME: {
                Log.d("AppBillingClient", "ON_RESUME");
                PurchaseState stateValue = (PurchaseState) this.purchaseStateData.getValue();

                if (this.initialized) {
                    if (stateValue == null || stateValue.status == 1) {
                        this.queryInAppPurchases(null);
                        this.querySubsPurchases(null);
                    }
                }
                break;
            }
            case ON_DESTROY: {
                Log.d("AppBillingClient", "ON_DESTROY");
                PlayBillingClient client = billingClient;

                if (client == null) {
                    break;
                }

                if (client.isReady()) {
                    Log.d("AppBillingClient", "BillingClient can only be used once -- closing connection");
                    client.logger.logSuccess(BillingEvents.success(12));

                    try {
                        if (client.broadcastManager != null) {
                            client.broadcastManager.destroy();
                        }
                        if (client.serviceConnection != null) {
                            BillingServiceConnection conn = client.serviceConnection;
                            Object lock;
                            lock = conn.lock;
                            synchronized (lock) {
                                conn.listener = null;
                                conn.disconnected = true;
                            }
                        }
                        if (client.serviceConnection != null && client.service != null) {
                            zzb.zzj("BillingClient", "Unbinding from service.");
                            client.context.unbindService(client.serviceConnection);
                            client.serviceConnection = null;
                        }
                        client.service = null;
                        ExecutorService executor = client.executor;
                        if (executor != null) {
                            executor.shutdownNow();
                            client.executor = null;
                        }
                    } catch (Exception e) {
                        zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
                    } finally {
                        client.connectionState = 3;
                    }
                }

                billingClient = null;
                this.billingReady.k(Boolean.FALSE);
                this.initialized = false;
                break;
            }
        }
    }

    public final void addOnInitListener(OnBillingInitListener listener) {
        Log.d("AppBillingClient", "addOnInitBillingListener: " + this.initialized);
        ArrayList listeners = this.initListeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        if (this.initialized) {
            listener.onInitialized();
        }
    }

    public final List getSavedPurchases() {
        String storedJson = RemoteConfig.getInstance().getString(this.lifetimeProductId, "");

        if (storedJson.isEmpty()) {
            return this.fallbackPurchases;
        } else {
            try {
                return (List) new Gson().fromJson(storedJson, new StringListTypeToken());
            } catch (Exception e) {
                return this.fallbackPurchases;
            }
        }
    }

    public final void notifyErrorToListeners(PlayBillingResult responseCode) {
        PurchaseState state = new PurchaseState(3, null);
        this.purchaseStateData.k(state);
        Iterator listenerIterator = this.billingListeners.iterator();

        while (listenerIterator.hasNext()) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) listenerIterator.next();
            int code = responseCode.responseCode;
            purchaseViewModel.onPurchaseError(responseCode.debugMessage);
        }

    }

    public final boolean hasOwnedProduct() {
        List savedPurchases = this.getSavedPurchases();
        ArrayList allPurchases = new ArrayList();
        LiveData inAppLiveData = this.inAppPurchaseList;
        if (inAppLiveData.getValue() != null && ((List) inAppLiveData.getValue()).size() > 0) {
            allPurchases.addAll((Collection) inAppLiveData.getValue());
        }

        LiveData subsLiveData = this.subsPurchaseList;
        if (subsLiveData.getValue() != null && ((List) subsLiveData.getValue()).size() > 0) {
            allPurchases.addAll((Collection) subsLiveData.getValue());
        }

        if (!allPurchases.isEmpty()) {
            Iterator iterator = allPurchases.iterator();

            while (iterator.hasNext()) {
                PurchaseResult purchase = (PurchaseResult) iterator.next();
                Stream stream = purchase.getProductIds().stream();
                if (stream.anyMatch(new RecordPredicate(savedPurchases, 2))) {
                    int state = purchase.getPurchaseState();
                    if (state == 1) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public final PlayBillingResult launchBillingFlow(Activity activity, PlayProductDetails productDetails, String oldSku) {
        if (!this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
        }

        String productId = productDetails.productId;
        AppProduct product = ((HashMap) productConfig.productMap).containsKey(productId)
                ? (AppProduct) ((HashMap) productConfig.productMap).get(productId)
                : null;
        String errorMessage;
        if (product == null) {
            errorMessage = "launchBilling: Found null or empty config AppProduct on PurchaseConfig. Please setup PurchaseConfig with init AppBillingClient. ";
            Log.e("AppBillingClient", errorMessage);
            this.purchaseStateData.k(new PurchaseState(3, null));
            androidx.work.a_2 failureBuilder = PlayBillingResult.newBuilder();
            failureBuilder.c = -1;
            failureBuilder.d = errorMessage;
            return failureBuilder.c();
        }

        Http1Codec paramsBuilder = new Http1Codec();
        paramsBuilder.productDetails = productDetails;
        if (productDetails.oneTimeOfferDetails() != null) {
            paramsBuilder.offerToken = productDetails.oneTimeOfferDetails().offerToken;
        }

        if (!TextUtils.isEmpty(oldSku)) {
            paramsBuilder.offerToken = oldSku;
        }

        UpdateParamsBuilder flowParamsBuilder = new UpdateParamsBuilder();
        flowParamsBuilder.replacementMode = 0;
        flowParamsBuilder.prorationMode = 0;
        flowParamsBuilder.oldTokenRequired = true;

        zzx.zzc((PlayProductDetails) paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        zzx.zzc((String) paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        Object[] paramsArray = new Object[]{new ProductPurchaseParams(paramsBuilder)};
        ImmutableListConstant emptyImmutable = ImmutableList.c;
        DrawableUtils.checkElementsNotNull(1, paramsArray);
        List paramsList = ImmutableList.g(1, paramsArray);
        List originalParamsList = new ArrayList(paramsList);
        if (!TextUtils.isEmpty(null)) {
            boolean hasStandardSku = false;
            if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                hasStandardSku = true;
            }
            boolean hasExternalTxId = false;
            if (!TextUtils.isEmpty(null)) {
                hasExternalTxId = true;
            }
            if (hasStandardSku && hasExternalTxId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            if (!hasStandardSku && !hasExternalTxId) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }

            com.google.android.material.textfield.p_2 oldSkuBuilder = new com.google.android.material.textfield.p_2();
            oldSkuBuilder.c = null;
            oldSkuBuilder.a = 0;
            oldSkuBuilder.b = 5;
            oldSkuBuilder.d = null;
            flowParamsBuilder = new UpdateParamsBuilder();
            String oldPurchaseToken = (String) oldSkuBuilder.c;
            flowParamsBuilder.oldPurchaseToken = oldPurchaseToken;
            flowParamsBuilder.replacementMode = oldSkuBuilder.a;
            flowParamsBuilder.prorationMode = oldSkuBuilder.b;
            flowParamsBuilder.externalTransactionId = (String) oldSkuBuilder.d;
        }

        PlayBillingClient client = this.billingClient;
        boolean hasProducts = !originalParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        ProductPurchaseParams firstProductParams = (ProductPurchaseParams) originalParamsList.get(0);
        for (int i = 0; i < originalParamsList.size(); i++) {
            ProductPurchaseParams productParams = (ProductPurchaseParams) originalParamsList.get(i);
            if (productParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                PlayProductDetails details = productParams.productDetails;
                if (!details.productType.equals(firstProductParams.productDetails.productType)
                        && !details.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }

        String originalSkuPackage = firstProductParams.productDetails.json.optString("packageName");
        for (Object paramsObj : originalParamsList) {
            ProductPurchaseParams productParams = (ProductPurchaseParams) paramsObj;
            if (!firstProductParams.productDetails.productType.equals("play_pass_subs")
                    && !productParams.productDetails.productType.equals("play_pass_subs")
                    && !originalSkuPackage.equals(productParams.productDetails.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        PurchaseFlowParams flowParams = new PurchaseFlowParams();
        flowParams.packageNameSet = hasProducts
                && !((ProductPurchaseParams) originalParamsList.get(0)).productDetails.json.optString("packageName").isEmpty();
        flowParams.accountId = null;
        flowParams.profileId = null;
        flowParams.updateParams = flowParamsBuilder.build();
        flowParams.skuDetailsList = new ArrayList<>();
        flowParams.offerPersonalized = false;
        flowParams.productParamsList = zzaf.zzj(originalParamsList);

        PlayBillingResult result;
        launch: {
            if (client.broadcastManager != null
                    && ((PurchasesUpdatedReceiver) client.broadcastManager.updatesReceiver).listener != null) {
                if (!client.isReady()) {
                    result = BillingResponses.SERVICE_DISCONNECTED;
                    client.logger.logFailure(BillingEvents.failure(2, 2, result));
                    client.dispatchPurchasesUpdated(result);
                } else {
                    ArrayList skusList = new ArrayList<>();
                    skusList.addAll(flowParams.skuDetailsList);
                    List productDetailsParamsList = flowParams.productParamsList;
                    com.google.android.gms.internal.play_billing.a_2.v(zzak.zza(skusList, null));
                    ProductPurchaseParams firstParams = (ProductPurchaseParams) zzak.zza(productDetailsParamsList, null);
                    PlayProductDetails firstDetails = firstParams.productDetails;
                    String skuId = firstDetails.productId;
                    String skuType = firstDetails.productType;
                    com.google.android.material.textfield.p_2 updateParams = flowParams.updateParams;
                    if (skuType.equals("subs") && !client.subscriptionsSupported) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                        result = BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED;
                        client.logger.logFailure(BillingEvents.failure(9, 2, result));
                        client.dispatchPurchasesUpdated(result);
                    } else if ((flowParams.accountId != null
                            || flowParams.profileId != null
                            || updateParams.d != null
                            || updateParams.a != 0
                            || updateParams.b != 0
                            || flowParams.packageNameSet
                            || flowParams.offerPersonalized)
                            && !client.extraParamsSupported) {
                        zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED;
                        client.logger.logFailure(BillingEvents.failure(18, 2, result));
                        client.dispatchPurchasesUpdated(result);
                    } else if (skusList.size() > 1 && !client.multiItemSupported) {
                        zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = BillingResponses.MULTI_ITEM_NOT_SUPPORTED;
                        client.logger.logFailure(BillingEvents.failure(19, 2, result));
                        client.dispatchPurchasesUpdated(result);
                    } else if (!productDetailsParamsList.isEmpty() && !client.productDetailsSupported) {
                        zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        result = BillingResponses.PRODUCT_DETAILS_NOT_SUPPORTED;
                        client.logger.logFailure(BillingEvents.failure(20, 2, result));
                        client.dispatchPurchasesUpdated(result);
                    } else {
                        Future future;
                        int failureReason;
                        if (client.extraParamsSupported) {
                            boolean pendingPurchasesEnabled = client.billingV9Supported;
                            boolean alternativeBillingEnabled = client.alternativeBillingEnabled;
                            String libraryVersion = client.libraryVersion;
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = updateParams.b;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            } else {
                                int replacementMode = updateParams.a;
                                if (replacementMode != 0) {
                                    extraParams.putInt("prorationMode", replacementMode);
                                }
                            }

                            if (!TextUtils.isEmpty(flowParams.accountId)) {
                                extraParams.putString("accountId", flowParams.accountId);
                            }

                            if (!TextUtils.isEmpty(flowParams.profileId)) {
                                extraParams.putString("obfuscatedProfileId", flowParams.profileId);
                            }

                            if (flowParams.offerPersonalized) {
                                extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }

                            if (!TextUtils.isEmpty((String) flowParams.updateParams.c)) {
                                extraParams.putString("oldSkuPurchaseToken", (String) flowParams.updateParams.c);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("oldSkuPurchaseId", null);
                            }

                            if (!TextUtils.isEmpty((String) flowParams.updateParams.d)) {
                                extraParams.putString("originalExternalTransactionId", (String) flowParams.updateParams.d);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("paymentsPurchaseParams", null);
                            }

                            if (pendingPurchasesEnabled) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }

                            if (alternativeBillingEnabled) {
                                extraParams.putBoolean("enableAlternativeBilling", true);
                            }

                            if (!skusList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuIterator = skusList.iterator();
                                if (skuIterator.hasNext()) {
                                    com.google.android.gms.internal.play_billing.a_2.v(skuIterator.next());
                                    throw null;
                                }

                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }

                                if (skusList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skusList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skusList.size() - 1);
                                    if (1 < skusList.size()) {
                                        com.google.android.gms.internal.play_billing.a_2.v(skusList.get(1));
                                        throw null;
                                    }

                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                for (int i = 0; i < productDetailsParamsList.size(); i++) {
                                    ProductPurchaseParams productParams = (ProductPurchaseParams) productDetailsParamsList.get(i);
                                    PlayProductDetails details = productParams.productDetails;
                                    if (!details.skuDetailsToken.isEmpty()) {
                                        skuDetailsTokens.add(details.skuDetailsToken);
                                    }
                                    offerIdTokens.add(productParams.offerToken);
                                    if (!TextUtils.isEmpty(details.serializedDocId)) {
                                        serializedDocIds.add(details.serializedDocId);
                                    }
                                    if (i > 0) {
                                        additionalSkus.add(((ProductPurchaseParams) productDetailsParamsList.get(i)).productDetails.productId);
                                        additionalSkuTypes.add(((ProductPurchaseParams) productDetailsParamsList.get(i)).productDetails.productType);
                                    }
                                }

                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }

                                if (!serializedDocIds.isEmpty()) {
                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }

                                if (!additionalSkus.isEmpty()) {
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }

                            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                                result = BillingResponses.OFFER_TOKEN_NOT_SUPPORTED;
                                client.logger.logFailure(BillingEvents.failure(21, 2, result));
                                client.dispatchPurchasesUpdated(result);
                                break launch;
                            }

                            boolean hasSkuPackageName;
                            if (!TextUtils.isEmpty(firstParams.productDetails.json.optString("packageName"))) {
                                extraParams.putString("skuPackageName", firstParams.productDetails.json.optString("packageName"));
                                hasSkuPackageName = true;
                            } else {
                                hasSkuPackageName = false;
                            }

                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }

                            Intent intent = activity.getIntent();
                            if (intent == null) {
                                zzb.zzk("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackageName = intent.getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackageName);

                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            client.context.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            int billingApiVersion = client.productDetailsSupported && !productDetailsParamsList.isEmpty()
                                    ? 17
                                    : client.skuPackageNameSupported && hasSkuPackageName ? 15 : client.billingV9Supported ? 9 : 6;
                            future = client.submit(new BuyIntentCallable(client, billingApiVersion, skuId, skuType, flowParams, extraParams),
                                    5000L, null, client.uiHandler);
                            failureReason = 78;
                        } else {
                            future = client.submit(new BillingCallable(client, skuId, skuType, 0), 5000L, null, client.uiHandler);
                            failureReason = 80;
                        }

                        try {
                            if (future == null) {
                                result = BillingResponses.SERVICE_DISCONNECTED;
                                client.logger.logFailure(BillingEvents.failure(25, 2, result));
                                client.dispatchPurchasesUpdated(result);
                                break launch;
                            }

                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                            String debugMessage = zzb.zzg(buyIntentBundle, "BillingClient");
                            if (responseCode != 0) {
                                zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                result = BillingResponses.fromResponse(responseCode, debugMessage);
                                client.logger.logFailure(BillingEvents.failure(buyIntentBundle != null ? 23 : failureReason, 2, result));
                                client.dispatchPurchasesUpdated(result);
                                break launch;
                            }

                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            result = BillingResponses.SERVICE_TIMEOUT;
                            client.logger.logFailure(BillingEvents.failure(4, 2, result));
                            client.dispatchPurchasesUpdated(result);
                            break launch;
                        } catch (Exception e) {
                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            result = BillingResponses.SERVICE_DISCONNECTED;
                            client.logger.logFailure(BillingEvents.failure(5, 2, result));
                            client.dispatchPurchasesUpdated(result);
                            break launch;
                        }

                        result = BillingResponses.OK;
                    }
                }
            } else {
                result = BillingResponses.NO_PURCHASES_LISTENER;
                client.logger.logFailure(BillingEvents.failure(12, 2, result));
            }
        }

        int responseCode = result.responseCode;
        String message;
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

        if (responseCode != 0) {
            Iterator listenerIterator = this.billingListeners.iterator();
            while (listenerIterator.hasNext()) {
                PurchaseViewModel vm = (PurchaseViewModel) listenerIterator.next();
                vm.onPurchaseError(message);
            }
            this.purchaseStateData.k(new PurchaseState(3, null));
        }

        return result;
    }

    public final int launchInAppPurchase(Activity activity, String productId) {
        Map productsMap = (Map) this.inAppProductsData.getValue();
        PurchaseState pending = new PurchaseState(1, null);
        MutableLiveData stateData = this.purchaseStateData;
        stateData.k(pending);

        if (productsMap != null && productsMap.containsKey(productId)) {
            PlayProductDetails productDetails = (PlayProductDetails) productsMap.get(productId);
            String logMsg;
            if (productDetails == null) {
                logMsg = "launchBillingINAPP: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.";
                Log.e("AppBillingClient", logMsg);
                stateData.k(new PurchaseState(3, null));
                return -1;
            }
            return launchBillingFlow(activity, productDetails, null).responseCode;
        } else {
            String logMsg = "launchBillingINAPP: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.";
            Log.e("AppBillingClient", logMsg);
            stateData.k(new PurchaseState(3, null));
            return -1;
        }
    }

    public final int launchSubsPurchase(Activity activity, String basePlanId) {
        Map productsMap = (Map) this.subsProductsData.getValue();
        String offerToken = null;
        PurchaseState pending = new PurchaseState(1, null);
        MutableLiveData stateData = this.purchaseStateData;
        stateData.k(pending);

        if (productsMap != null && productsMap.containsKey(basePlanId)) {
            PlayProductDetails productDetails = (PlayProductDetails) productsMap.get(basePlanId);
            String logMsg;
            if (productDetails == null) {
                logMsg = "launchBillingINAPP: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.";
                Log.e("AppBillingClient", logMsg);
                stateData.k(new PurchaseState(3, null));
                return -1;
            }

            if (TextUtils.isEmpty(offerToken)) {
                List offers = productDetails.subscriptionOffers;
                if (!CollectionUtils.isEmpty(offers)) {
                    offerToken = ((SubscriptionOffer) offers.get(0)).offerToken;
                }
            }

            return launchBillingFlow(activity, productDetails, offerToken).responseCode;
        } else {
            String logMsg = "launchBillingINAPP: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.";
            Log.e("AppBillingClient", logMsg);
            stateData.k(new PurchaseState(3, null));
            return -1;
        }
    }

    public final void handlePurchasesUpdated(PlayBillingResult billingResult, List purchases) {
        Log.d("AppBillingClient", "onPurchasesUpdated: response code: " + billingResult.responseCode + " message: " + billingResult.debugMessage);
        if (billingResult.responseCode == 0) {
            if (purchases == null || purchases.isEmpty()) {
                Log.d("AppBillingClient", "onPurchasesUpdated: null purchase list");
                return;
            }

            boolean sameList = purchases == this.lastPurchases;
            if (!sameList) {
                this.lastPurchases = purchases;
            }

            if (sameList) {
                Log.d("AppBillingClient", "processPurchases: Purchase list has not changed");
                return;
            }

            Iterator purchaseIterator = purchases.iterator();

            while (purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseIterator.next();
                Iterator productIdIterator = purchase.a().iterator();

                // First purchased product id that has a configured AppProduct.
                AppProduct product = null;
                while (productIdIterator.hasNext()) {
                    String productId = (String) productIdIterator.next();
                    if (((HashMap) this.productConfig.productMap).containsKey(productId)) {
                        product = (AppProduct) ((HashMap) this.productConfig.productMap).get(productId);
                    } else {
                        product = null;
                    }

                    if (product != null) {
                        break;
                    }
                }

                if (product == null) {
                    continue;
                }

                JSONObject json = purchase.c;
                int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
                Log.i("AppBillingClient",
                        "handlePurchase: code: " + billingResult.responseCode + " -- state: " + state);
                PurchaseResult purchaseResult = e0_2.G(purchase);

                boolean verified;
                if (state == 1) {
                    com.google.gson.internal.c_2 securityHelper = (com.google.gson.internal.c_2) this.productConfig.purchaseVerifier;
                    if (securityHelper != null) {
                        String data = purchase.a;
                        String sig = purchase.b;
                        verified = false;
                        String publicKey = securityHelper.c;

                        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(sig)) {
                            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                            verified = false;
                        } else {
                            try {
                                verified = com.google.gson.internal.c_2.b(
                                        com.google.gson.internal.c_2.a(publicKey), data, sig);
                            } catch (IOException e) {
                                Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                            }
                        }
                    } else {
                        verified = true;
                    }

                    if (!verified) {
                        this.purchaseStateData.k(new PurchaseState(3, null));
                        Iterator clientErrIterator = this.billingListeners.iterator();

                        while (clientErrIterator.hasNext()) {
                            PurchaseViewModel vm = (PurchaseViewModel) clientErrIterator.next();
                            vm.onPurchaseError("client verify error");
                        }

                        continue;
                    }

                    if (product.getProductType() == 1) {
                        MutableLiveData inAppLiveData = this.inAppPurchaseList;
                        List purchaseList = (List) inAppLiveData.getValue();
                        if (purchaseList == null) {
                            purchaseList = new ArrayList();
                        }

                        PurchaseResult mapped = e0_2.G(purchase);
                        purchaseList.remove(mapped);
                        purchaseList.add(mapped);
                        inAppLiveData.k(new ArrayList(purchaseList));
                    } else {
                        MutableLiveData subsLiveData = this.subsPurchaseList;
                        List purchaseList = (List) subsLiveData.getValue();
                        if (purchaseList == null) {
                            purchaseList = new ArrayList();
                        }

                        PurchaseResult mapped = e0_2.G(purchase);
                        purchaseList.remove(mapped);
                        purchaseList.add(mapped);
                        subsLiveData.k(new ArrayList(purchaseList));
                    }

                    this.purchaseStateData.k(new PurchaseState(2, purchaseResult));
                    Log.d("AppBillingClient", "handlePurchase: " + this.billingListeners.size());
                    Iterator listenerIterator = this.billingListeners.iterator();

                    PurchaseViewModel vm;
                    while (listenerIterator.hasNext()) {
                        vm = (PurchaseViewModel) listenerIterator.next();
                        vm.onPurchaseSuccess(purchaseResult);
                    }

                    if (product.getConsumeType() == 1) {
                        String purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        com.google.gson.internal.b_2 params = new com.google.gson.internal.b_2();
                        params.c = purchaseToken;
                        AppUtils utils = new AppUtils(7);

                        PlayBillingClient client = this.billingClient;
                        if (!client.isReady()) {
                            PlayBillingResult disconnected = BillingResponses.SERVICE_DISCONNECTED;
                            client.logger.logFailure(BillingEvents.failure(2, 4, disconnected));
                            AppUtils.logConsumeResponse(disconnected);
                        } else if (client.submit(new BillingCallable(client, params, utils, 5), 30000L,
                                new BillingTimeoutTask(client, utils, params, 3), client.callbackHandler()) == null) {
                            PlayBillingResult result = client.connectionFailureResult();
                            client.logger.logFailure(BillingEvents.failure(25, 4, result));
                            AppUtils.logConsumeResponse(result);
                        }
                    } else if (product.getConsumeType() == 2) {
                        String purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        com.google.gson.internal.d_2 params = new com.google.gson.internal.d_2(3);
                        params.c = purchaseToken;

                        if (!json.optBoolean("acknowledged", true)) {
                            PlayBillingClient client = this.billingClient;
                            FastScrollerConfig ackListener = new FastScrollerConfig(7);

                            if (!client.isReady()) {
                                PlayBillingResult disconnected = BillingResponses.SERVICE_DISCONNECTED;
                                client.logger.logFailure(BillingEvents.failure(2, 3, disconnected));
                                FastScrollerConfig.onAcknowledgeResult(disconnected);
                            } else if (TextUtils.isEmpty(params.c)) {
                                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                PlayBillingResult invalidToken = BillingResponses.INVALID_PURCHASE_TOKEN;
                                client.logger.logFailure(BillingEvents.failure(26, 3, invalidToken));
                                FastScrollerConfig.onAcknowledgeResult(invalidToken);
                            } else if (!client.billingV9Supported) {
                                PlayBillingResult notSupported = BillingResponses.ACKNOWLEDGE_NOT_SUPPORTED;
                                client.logger.logFailure(BillingEvents.failure(27, 3, notSupported));
                                FastScrollerConfig.onAcknowledgeResult(notSupported);
                            } else if (client.submit(new BillingCallable(client, params, ackListener, 1), 30000L,
                                    new PostedActionRunnable(21, client, ackListener), client.callbackHandler()) == null) {
                                PlayBillingResult result = client.connectionFailureResult();
                                client.logger.logFailure(BillingEvents.failure(25, 3, result));
                                FastScrollerConfig.onAcknowledgeResult(result);
                            }
                        } else {
                            Log.e("AppBillingClient", "onAcknowledgePurchaseResponse: item not isAcknowledged");
                        }
                    }

                    continue;
                }

                if (state == 2) {
                    this.purchaseStateData.k(new PurchaseState(4, purchaseResult));
                    Iterator listenerIterator = this.billingListeners.iterator();

                    while (listenerIterator.hasNext()) {
                        PurchaseViewModel vm = (PurchaseViewModel) listenerIterator.next();
                        vm.onPurchasePending(e0_2.G(purchase));
                    }
                    continue;
                }

                this.purchaseStateData.k(new PurchaseState(3, purchaseResult));
                Iterator clientErrIterator = this.billingListeners.iterator();

                while (clientErrIterator.hasNext()) {
                    PurchaseViewModel vm = (PurchaseViewModel) clientErrIterator.next();
                    vm.onPurchaseError("client verify error");
                }
            }
        } else if (billingResult.responseCode == 1) {
            Log.i("AppBillingClient", "onPurchasesUpdated: User canceled the purchase");
            this.purchaseStateData.k(new PurchaseState(3, null));
            Iterator userCancelIterator = this.billingListeners.iterator();

            while (userCancelIterator.hasNext()) {
                PurchaseViewModel vm = (PurchaseViewModel) userCancelIterator.next();
                vm.onPurchaseCanceled();
            }
        } else if (billingResult.responseCode == 3) {
            Log.i("AppBillingClient",
                    "onPurchasesUpdated: user billing error occurred during the purchase process");
            this.notifyErrorToListeners(billingResult);
        } else if (billingResult.responseCode == 7) {
            Log.i("AppBillingClient", "onPurchasesUpdated: The user already owns this item");
            this.notifyErrorToListeners(billingResult);
        } else if (billingResult.responseCode == 5) {
            Log.e("AppBillingClient",
                    "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The product ID must match and the APK you are using must be signed with release keys.");
            this.notifyErrorToListeners(billingResult);
        } else {
            this.notifyErrorToListeners(billingResult);
        }
    }

    public final void queryInAppPurchases(PurchasesCallback callback) {
        if (!this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onPurchases(new ArrayList<>());
            }
            return;
        }

        PlayBillingClient client = this.billingClient;
        com.google.gson.internal.c_2 params = new com.google.gson.internal.c_2(3);
        params.c = "inapp";
        client.queryPurchasesAsync(
                new com.google.gson.internal.d_2(params),
                new BillingPurchasesListener(this, callback, 0)
        );
    }

    public final void queryProductDetails(ProductDetailsCallback callback) {
        List productList = (List) this.productConfig.products;
        AppLogger.debug("AppBillingClient", "queryProductDetails: " + productList);

        if (productList == null || productList.isEmpty()) {
            if (callback != null) {
                callback.onProductDetailsResult(new ArrayList<>(), -1, 1);
                callback.onProductDetailsResult(new ArrayList<>(), -1, 2);
            }
            return;
        }

        ArrayList inAppProducts = new ArrayList();
        ArrayList subsProducts = new ArrayList();

        for (Object productObj : productList) {
            AppProduct product = (AppProduct) productObj;
            if (product.getProductType() == 1) {
                inAppProducts.add(product);
            } else if (product.getProductType() == 2) {
                subsProducts.add(product);
            }
        }

        if (!this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onProductDetailsResult(new ArrayList<>(), -1, 1);
            }
        } else if (inAppProducts.isEmpty()) {
            Log.e("AppBillingClient", "Product IAP list cannot be empty.");
            if (callback != null) {
                callback.onProductDetailsResult(new ArrayList<>(), -1, 1);
            }
        } else {
            AppLogger.debug("AppBillingClient", "Product IAP list: " + inAppProducts);
            ArrayList productParamsList = new ArrayList();
            Iterator inAppIterator = inAppProducts.iterator();

            while (inAppIterator.hasNext()) {
                AppProduct product = (AppProduct) inAppIterator.next();
                ProductQueryBuilder productDetailsParams = new ProductQueryBuilder(0);
                productDetailsParams.productId = product.getProductId();
                productDetailsParams.productType = "inapp";
                productParamsList.add(productDetailsParams.build());
            }

            CryptoBridge productDetailsParamsList = new CryptoBridge(1, false);
            productDetailsParamsList.setProductList(productParamsList);
            MultiTypeHelper params = new MultiTypeHelper(productDetailsParamsList);
            this.billingClient.queryProductDetailsAsync(params, new BillingProductDetailsListener(this, callback, 0));
        }

        if (!this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onProductDetailsResult(new ArrayList<>(), -1, 2);
            }
        } else if (subsProducts.isEmpty()) {
            Log.e("AppBillingClient", "Product SUBs list cannot be empty.");
            if (callback != null) {
                callback.onProductDetailsResult(new ArrayList<>(), -1, 2);
            }
        } else {
            AppLogger.debug("AppBillingClient", "queryProductSUBsDetails: " + subsProducts);
            ArrayList productParamsList = new ArrayList();
            Iterator subsIterator = subsProducts.iterator();

            while (subsIterator.hasNext()) {
                AppProduct product = (AppProduct) subsIterator.next();
                ProductQueryBuilder productDetailsParams = new ProductQueryBuilder(0);
                productDetailsParams.productId = product.getProductId();
                productDetailsParams.productType = "subs";
                productParamsList.add(productDetailsParams.build());
            }

            CryptoBridge productDetailsParamsList = new CryptoBridge(1, false);
            productDetailsParamsList.setProductList(productParamsList);
            MultiTypeHelper params = new MultiTypeHelper(productDetailsParamsList);
            this.billingClient.queryProductDetailsAsync(params, new BillingProductDetailsListener(this, callback, 1));
        }
    }

    public final void queryPurchases(int type) {
        if (!this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
        } else {
            String skuStr = type == 1 ? "inapp" : "subs";
            PlayBillingClient client = this.billingClient;
            SwitchingCallback purchasesCallback = new SwitchingCallback(skuStr, type);

            if (!client.isReady()) {
                client.logger.logFailure(BillingEvents.failure(2, 11, BillingResponses.SERVICE_DISCONNECTED));
                return;
            }

            Future future = client.submit(new BillingCallable(client, skuStr, purchasesCallback, 3),
                    30000L, new PostedActionRunnable(24, client, purchasesCallback), client.callbackHandler());
            if (future == null) {
                PlayBillingResult failure = client.connectionFailureResult();
                client.logger.logFailure(BillingEvents.failure(25, 11, failure));
            }
        }
    }

    public final void querySubsPurchases(PurchasesCallback callback) {
        if (!this.billingClient.isReady()) {
            Log.e("AppBillingClient", "BillingClient is not ready");
            if (callback != null) {
                callback.onPurchases(new ArrayList<>());
            }
            return;
        }

        PlayBillingClient client = this.billingClient;
        com.google.gson.internal.c_2 builder = new com.google.gson.internal.c_2(3);
        builder.c = "subs";
        client.queryPurchasesAsync(
                new com.google.gson.internal.d_2(builder),
                new BillingPurchasesListener(this, callback, 1)
        );
    }

    public final DelayedRetryListener startBillingTask(Context context, BillingTaskCallback callback) {
        long time = System.currentTimeMillis();
        CryptoBridge listenerAdapter = new CryptoBridge(callback, 5);

        DelayedRetryListener delayedCheckListener =
                new DelayedRetryListener(this, context, time, listenerAdapter);
        this.addOnInitListener(delayedCheckListener);

        return delayedCheckListener;
    }

    public final void startConnection() {
        mainHandler.post(new BillingConnectTask(this, 1));
        PlayBillingClient client = this.billingClient;
        TaggedDelegate listener = this.initCallback;

        if (client.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logger.logSuccess(BillingEvents.success(6));
            listener.onSetupFinished(BillingResponses.OK);
        } else if (client.connectionState == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            client.logger.logFailure(BillingEvents.failure(37, 6, BillingResponses.CLIENT_CONNECTING));
            listener.onSetupFinished(BillingResponses.CLIENT_CONNECTING);
        } else if (client.connectionState == 3) {
            zzb.zzk("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            client.logger.logFailure(BillingEvents.failure(38, 6, BillingResponses.SERVICE_DISCONNECTED));
            listener.onSetupFinished(BillingResponses.SERVICE_DISCONNECTED);
        } else {
            client.connectionState = 1;
            zzb.zzj("BillingClient", "Starting in-app billing setup.");
            int errorCode = 1;
            client.serviceConnection = new BillingServiceConnection(client, listener);

            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");

            List list = client.context.getPackageManager().queryIntentServices(intent, 0);

            if (list != null && !list.isEmpty()) {
                ServiceInfo serviceInfo = ((ResolveInfo) list.get(0)).serviceInfo;

                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;

                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent serviceIntent = new Intent(intent);
                        serviceIntent.setComponent(component);
                        serviceIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);

                        if (client.context.bindService(serviceIntent, client.serviceConnection, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }

                        errorCode = 39;
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.");

                    } else {
                        errorCode = 40;
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }

            } else {
                errorCode = 41;
            }

            client.connectionState = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            client.logger.logFailure(BillingEvents.failure(errorCode, 6, BillingResponses.BILLING_UNAVAILABLE));
            listener.onSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
        }
    }
}
