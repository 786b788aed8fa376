/*
 * Gson fills this from a celebrity-page post; it is Serializable, so every field type it holds,
 * here strings, string lists and primitives, must be Serializable too.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post on a celebrity's page; its media are addresses on the CDN.
 */
public class IndividualPostModel implements Serializable {

    /**
     * Read from p_id, not from _id as most other models are.
     */
    @SerializedName("p_id")
    @Expose
    public String p_id;

    @SerializedName("imageUrl")
    @Expose
    public ArrayList<String> imageUrl;

    @SerializedName("videoUrl")
    @Expose
    public ArrayList<String> videoUrl;

    @SerializedName("isPaid")
    @Expose
    public boolean isPaid;

    @SerializedName("price")
    @Expose
    public int price;
}
