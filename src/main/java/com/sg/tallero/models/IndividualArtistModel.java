/*
 * Gson fills posts as IndividualPostModel items, leaving the list null when the reply lacks the
 * key.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A celebrity with their posts.
 */
public class IndividualArtistModel {

    @SerializedName("posts")
    @Expose
    public List<IndividualPostModel> posts;
}
