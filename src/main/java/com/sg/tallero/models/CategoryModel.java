/*
 * Gson fills both public fields from the login reply.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category of the login data ("Normal", "Exclusive", "News Feed"); feeds are asked for by its
 * id.
 */
public class CategoryModel {

    @SerializedName("category")
    @Expose
    public String category;

    /**
     * Mapped from the server's "_id" key.
     */
    @SerializedName("_id")
    @Expose
    public String id;
}
