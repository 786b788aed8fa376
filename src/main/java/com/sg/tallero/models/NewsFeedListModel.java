/*
 * Gson fills this; because type is a boolean, a missing key reads false and the item counts as
 * pictures, so imageUrl is then the list in use.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A news-feed item: pictures or, when type is true, videos.
 */
public class NewsFeedListModel implements Serializable {

    @SerializedName("type")
    @Expose
    public boolean type;

    @SerializedName("imageUrl")
    @Expose
    public ArrayList<String> imageUrl;

    @SerializedName("videoUrl")
    @Expose
    public ArrayList<String> videoUrl;
}
