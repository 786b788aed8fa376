/*
 * Gson fills this from the home reply; each strip is a CategoriesModel, each banner a PostModel,
 * and a missing key leaves its list null.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The home page: its strips and its banners.
 */
public class HomeFeedModel {

    @SerializedName("categories")
    @Expose
    public ArrayList<CategoriesModel> categories;

    @SerializedName("banners")
    @Expose
    public ArrayList<PostModel> banners;
}
