/*
 * Gson fills this from a feed reply; pages tells a pager how far it may ask, and posts holds the
 * current page.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of posts of a feed.
 */
public class FeedsModel {

    @SerializedName("posts")
    @Expose
    public ArrayList<PostModel> posts;

    @SerializedName("pages")
    @Expose
    public int pages;
}
