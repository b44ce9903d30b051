/*
 * Describes the result of a purchase: order id, product ids, package name, time, state, token,
 * quantity and signature, with Gson keys and Parcel support. Equality uses only the order id,
 * purchase token and signature. The Parcel order puts productIds before packageName, which is the
 * reverse of the constructor's parameter order. writeToParcel and the Parcel constructor agree on
 * that order, so both must be edited together. Only the product ids and purchase state have
 * getters.
 */
package com.hk.draberex.ads.billing.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PurchaseResult implements Parcelable {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("product_id")
    private List<String> productIds;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("purchase_time")
    private long purchaseTime;

    @SerializedName("purchase_state")
    private int purchaseState;

    @SerializedName("purchase_token")
    private String purchaseToken;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("signature")
    private String signature;

    /**
     * In this parameter list packageName comes before productIds, which does not match the Parcel
     * order.
     */
    public PurchaseResult(String orderId, String packageName, ArrayList<String> productIds, long purchaseTime, int purchaseState, String purchaseToken, int quantity, String signature) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productIds = productIds;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.signature = signature;
    }

    public PurchaseResult(Parcel in) {
        this.orderId = in.readString();
        // productIds is read second to match writeToParcel, not the constructor's parameter order.
        this.productIds = in.createStringArrayList();
        this.packageName = in.readString();
        this.purchaseTime = in.readLong();
        this.purchaseState = in.readInt();
        this.purchaseToken = in.readString();
        this.quantity = in.readInt();
        this.signature = in.readString();
    }

    public static final Parcelable.Creator<PurchaseResult> CREATOR = new Parcelable.Creator<PurchaseResult>() {
        @Override
        public PurchaseResult createFromParcel(Parcel in) {
            return new PurchaseResult(in);
        }

        @Override
        public PurchaseResult[] newArray(int size) {
            return new PurchaseResult[size];
        }
    };

    /**
     * Returns the stored list itself as a raw List, so callers see and can change the same
     * instance.
     */
    public final List getProductIds() {
        return productIds;
    }

    public final int getPurchaseState() {
        return purchaseState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // TextUtils.equals treats two nulls as equal. For example, two results with the same order
        // id, token and signature but different quantities or states are equal.
        return obj instanceof PurchaseResult &&
                (TextUtils.equals(orderId, ((PurchaseResult) obj).orderId)
                        && TextUtils.equals(purchaseToken, ((PurchaseResult) obj).purchaseToken)
                        && TextUtils.equals(signature, ((PurchaseResult) obj).signature))
                ;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeStringList(productIds);
        dest.writeString(packageName);
        dest.writeLong(purchaseTime);
        dest.writeInt(purchaseState);
        dest.writeString(purchaseToken);
        dest.writeInt(quantity);
        dest.writeString(signature);
    }
}
