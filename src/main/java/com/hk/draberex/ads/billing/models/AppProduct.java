/*
 * Holds one billing product's id, display text, numeric product type and consume type, mapped from
 * JSON by the Gson key names on each field and passed between Android components as a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: four strings,
 * then two ints. If either side changes order, every later field is read into the wrong slot.
 * toString turns the same fields back into JSON with a new Gson instance on each call.
 */
package com.hk.draberex.ads.billing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;


import com.google.gson.annotations.SerializedName;

public class AppProduct implements Parcelable {

    @SerializedName("type_consume")
    private int consumeType;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("product_type")
    private int productType;

    public AppProduct(String productId, String title, String name, String description, int productType, int consumeType) {
        this.productId = productId;
        this.title = title;
        this.name = name;
        this.description = description;
        this.productType = productType;
        this.consumeType = consumeType;
    }

    /**
     * Reads productId, title, name and description as strings, then productType and consumeType as
     * ints, matching writeToParcel.
     */
    public AppProduct(Parcel in) {
        // default consume type, replaced by the parceled value below
        this.consumeType = 3;
        productId = in.readString();
        title = in.readString();
        name = in.readString();
        description = in.readString();
        productType = in.readInt();
        // consumeType is the last value in both the read and the write, so the 3 set above is
        // replaced whenever a full read succeeds.
        consumeType = in.readInt();
    }

    public static final Parcelable.Creator<AppProduct> CREATOR = new Parcelable.Creator<AppProduct>() {
        @Override
        public AppProduct createFromParcel(Parcel in) {
            return new AppProduct(in);
        }

        @Override
        public AppProduct[] newArray(int size) {
            return new AppProduct[size];
        }
    };

    public final String getDescription() {
        return description;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getProductId() {
        return productId;
    }

    public final int getProductType() {
        return productType;
    }

    public final String getTitle() {
        return title;
    }

    public final int getConsumeType() {
        return consumeType;
    }

    @Override
    public final String toString() {
        // The output uses the serialized key names, for example "product_id" and "type_consume",
        // not the Java field names.
        return new Gson().toJson(this);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(productType);
        dest.writeInt(consumeType);
    }
}
