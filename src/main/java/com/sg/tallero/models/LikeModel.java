/*
 * Gson fills this from a like reply; status and totalLikes read false and 0 when their keys are
 * absent.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a like: whether the post is now liked, and its like count.
 */
public class LikeModel {

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("status")
    @Expose
    public boolean status;

    @SerializedName("totalLikes")
    @Expose
    public int totalLikes;
}
