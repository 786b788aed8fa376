/*
 * Gson fills walletCoin, which reads 0 both for an empty wallet and for a missing key.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of the wallet call: the coins the user holds.
 */
public class WalletCoinModel {

    @SerializedName("walletCoin")
    @Expose
    public int walletCoin;
}
