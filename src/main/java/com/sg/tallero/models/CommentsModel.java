/*
 * Gson fills the list and page count from one page of the reply.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of comments, newest first.
 */
public class CommentsModel {

    @SerializedName("commentModels")
    @Expose
    public ArrayList<CommentModel> commentModels;

    /**
     * The total number of pages; 0 when the key is absent.
     */
    @SerializedName("pages")
    @Expose
    public int pages;
}
