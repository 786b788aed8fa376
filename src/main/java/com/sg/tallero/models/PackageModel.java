/*
 * Gson fills the package list; each Package keeps both a display price string and a numeric
 * priceAmountMicros, and isSelected also travels as JSON.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Coin packages or subscription plans.
 */
public class PackageModel {

    @SerializedName("packages")
    @Expose
    public ArrayList<Package> packages;

    /** A package or plan; gp_product_id is its store product. */
    public static class Package {
        @SerializedName("gp_product_id")
        @Expose
        public String gp_product_id;
        @SerializedName("packageName")
        @Expose
        public String packageName;
        @SerializedName("planDescription")
        @Expose
        public String planDescription;
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("currency")
        @Expose
        public String currency;
        @SerializedName("subscriptionPeriod")
        @Expose
        public String subscriptionPeriod;
        @SerializedName("priceAmountMicros")
        @Expose
        public long priceAmountMicros;
        /**
         * Read from JSON like the rest, so it is false unless the reply sends true; setting it
         * changes only this object.
         */
        @SerializedName("isSelected")
        @Expose
        public boolean isSelected;

        /**
         * An explicit no-argument constructor: Gson can use it to build instances, and code can
         * make a Package by hand and fill its public fields.
         */
        public Package() {
        }
    }
}
