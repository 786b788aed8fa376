/*
 * Subclassing BaseResponseModel with Object lets one Gson parse fill both the inherited envelope
 * fields and posts, which sits at the reply's top level.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sg.tallero.baseClasses.BaseResponseModel;

import java.util.ArrayList;

/**
 * The whole reply of the home news feed: the envelope with the posts beside it.
 */
public class HomeNewsModel extends BaseResponseModel<Object> {

    @SerializedName("posts")
    @Expose
    public ArrayList<PostModel> posts;
}
