/*
 * Describes a store product with display text, a price string, micros and currency, and a String
 * product type. It also has optional subscription data: period, recurrent count and next price.
 * The field constructor leaves that data at null or zero, and only the setters, Gson or a Parcel
 * fill it. writeToParcel writes all thirteen fields and the Parcel constructor reads them back in
 * the same order, so unset subscription fields survive a round trip as null or zero. toString
 * emits JSON using the serialized key names.
 */
package com.hk.draberex.ads.billing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;


import com.google.gson.annotations.SerializedName;

public class AppProductDetails implements Parcelable {
    @SerializedName("product_id")
    private String productId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("priceAmountMicros")
    private long priceAmountMicros;

    @SerializedName("priceCurrencyCode")
    private String priceCurrencyCode;

    /**
     * Unlike AppProduct, where the product type is an int, the product type here is a String, so
     * values from the two classes cannot be compared directly.
     */
    @SerializedName("productType")
    private String productType;

    @SerializedName("subscriptionPeriod")
    private String subscriptionPeriod;

    @SerializedName("recurrentCount")
    private int recurrentCount;

    @SerializedName("nextPrice")
    private String nextPrice;

    @SerializedName("nextPriceAmountMicros")
    private long nextPriceAmountMicros;

    @SerializedName("nextPriceCurrencyCode")
    private String nextPriceCurrencyCode;

    /**
     * Only eight fields are set. subscriptionPeriod, nextPrice and nextPriceCurrencyCode stay
     * null, and recurrentCount and nextPriceAmountMicros stay 0, until the setters below run.
     */
    public AppProductDetails(String productId, String title, String description, String name, String price, long priceAmountMicros, String priceCurrencyCode, String productType) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.name = name;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.productType = productType;
    }

    /**
     * The order must mirror writeToParcel. It is five strings, a long, two strings, then period
     * string, int count, next price string, long micros and currency string.
     */
    public AppProductDetails(Parcel in) {
        this.productId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.priceAmountMicros = in.readLong();
        this.priceCurrencyCode = in.readString();
        this.productType = in.readString();
        this.subscriptionPeriod = in.readString();
        this.recurrentCount = in.readInt();
        this.nextPrice = in.readString();
        this.nextPriceAmountMicros = in.readLong();
        this.nextPriceCurrencyCode = in.readString();
    }

    public final String getNextPrice() {
        return nextPrice;
    }

    public final String getPrice() {
        return price;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getProductId() {
        return productId;
    }

    /**
     * These setters are the only way to fill the subscription fields after construction, apart
     * from Gson or a Parcel.
     */
    public final void setNextPrice(String nextPrice) {
        this.nextPrice = nextPrice;
    }

    public final void setNextPriceAmountMicros(long nextPriceAmountMicros) {
        this.nextPriceAmountMicros = nextPriceAmountMicros;
    }

    public final void setNextPriceCurrencyCode(String nextPriceCurrencyCode) {
        this.nextPriceCurrencyCode = nextPriceCurrencyCode;
    }

    public final void setRecurrentCount(int recurrentCount) {
        this.recurrentCount = recurrentCount;
    }

    public final void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * writeString keeps a null string as null on read, so an unset nextPrice is still null after
     * unparceling.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeLong(this.priceAmountMicros);
        dest.writeString(this.priceCurrencyCode);
        dest.writeString(this.productType);
        dest.writeString(this.subscriptionPeriod);
        dest.writeInt(this.recurrentCount);
        dest.writeString(this.nextPrice);
        dest.writeLong(this.nextPriceAmountMicros);
        dest.writeString(this.nextPriceCurrencyCode);
    }

    public static final Parcelable.Creator<AppProductDetails> CREATOR = new Parcelable.Creator<AppProductDetails>() {
        @Override
        public AppProductDetails createFromParcel(Parcel in) {
            return new AppProductDetails(in);
        }

        @Override
        public AppProductDetails[] newArray(int size) {
            return new AppProductDetails[size];
        }
    };
}
