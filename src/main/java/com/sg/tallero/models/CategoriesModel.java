/*
 * Gson maps the reply's "categoryName" and "categoryData" keys onto these public fields.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A named strip of posts on the home page.
 */
public class CategoriesModel {

    @SerializedName("categoryName")
    @Expose
    public String categoryName;

    /**
     * Null when the key is missing from the reply.
     */
    @SerializedName("categoryData")
    @Expose
    public ArrayList<PostModel> categoryData;
}
