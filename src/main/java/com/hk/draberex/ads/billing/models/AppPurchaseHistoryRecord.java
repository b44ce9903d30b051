/*
 * Records one past purchase: the product ids it covered, the purchase time, token, quantity and
 * signature. JSON keys come from the Gson annotations, and the record can be passed in a Parcel.
 * writeToParcel and the Parcel constructor use the same order, with the id list first. The class
 * has no getters, so these values leave the object only through a Parcel or the JSON from
 * toString.
 */
package com.hk.draberex.ads.billing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppPurchaseHistoryRecord implements Parcelable {

    /**
     * The "product_id" key holds a list here, so Gson expects a JSON array of strings for it.
     */
    @SerializedName("product_id")
    private List<String> productIds;

    @SerializedName("purchase_time")
    private long purchaseTime;

    @SerializedName("purchase_token")
    private String purchaseToken;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("signature")
    private String signature;

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up in
     * this record.
     */
    public AppPurchaseHistoryRecord(ArrayList<String> productIds, long purchaseTime, String purchaseToken, int quantity, String signature) {
        this.productIds = productIds;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.signature = signature;
    }

    public AppPurchaseHistoryRecord(Parcel in) {
        // The id list is read first because writeToParcel writes it first with writeStringList.
        this.productIds = in.createStringArrayList();
        this.purchaseTime = in.readLong();
        this.purchaseToken = in.readString();
        this.quantity = in.readInt();
        this.signature = in.readString();
    }

    public static final Parcelable.Creator<AppPurchaseHistoryRecord> CREATOR = new Parcelable.Creator<AppPurchaseHistoryRecord>() {
        @Override
        public AppPurchaseHistoryRecord createFromParcel(Parcel in) {
            return new AppPurchaseHistoryRecord(in);
        }

        @Override
        public AppPurchaseHistoryRecord[] newArray(int size) {
            return new AppPurchaseHistoryRecord[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(productIds);
        dest.writeLong(purchaseTime);
        dest.writeString(purchaseToken);
        dest.writeInt(quantity);
        dest.writeString(signature);
    }
}
