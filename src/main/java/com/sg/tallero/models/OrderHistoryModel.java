/*
 * Gson fills a page of transactions with its nested TransactionModel entries, plus the page total
 * for paging and the subscription as loose JSON.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the wallet's transactions, newest first, and the user's subscription.
 */
public class OrderHistoryModel {

    @SerializedName("transactions")
    @Expose
    public ArrayList<TransactionModel> transactions;

    @SerializedName("pages")
    @Expose
    public int pages;

    /** The user's subscription as it is now, or null. */
    @SerializedName("subscription")
    @Expose
    public Object subscription;

    /** A credit, refund or debit of coins. */
    public static class TransactionModel {
        /**
         * Mapped from _id, like the other models' ids.
         */
        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("txnAction")
        @Expose
        public String txnAction;
        @SerializedName("tField")
        @Expose
        public String tField;
        @SerializedName("coin")
        @Expose
        public int coin;
        /**
         * Kept as the backend's date string; Utils.getTransactionDateFormat turns such a string
         * into a local date.
         */
        @SerializedName("createdAt")
        @Expose
        public String createdAt;
    }
}
