/*
 * One shape serves all the kinds, so a screen tells them apart only by what it requested or by
 * each sticker's category string.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Stickers, gifts, emoticons or ask-me icons.
 */
public class StickersModel {

    @SerializedName("stickers")
    @Expose
    public ArrayList<Sticker> stickers;

    /** One sticker and its price in coins. */
    public static class Sticker {
        /**
         * Mapped from _id.
         */
        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("sticker")
        @Expose
        public String sticker;
        /**
         * Coins as an int; 0 when the key is absent.
         */
        @SerializedName("price")
        @Expose
        public int price;
        @SerializedName("category")
        @Expose
        public String category;
        @SerializedName("caption")
        @Expose
        public String caption;
    }
}
