/*
 * Gson fills the list and the page count from the reply.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of celebyte requests.
 */
public class CelebMessagesModel {

    @SerializedName("requestModels")
    @Expose
    public List<CelebyteRequestModel> requestModels;

    /**
     * The total number of pages; 0 when the key is absent.
     */
    @SerializedName("pages")
    @Expose
    public int pages;
}
