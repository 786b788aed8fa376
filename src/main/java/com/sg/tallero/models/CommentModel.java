/*
 * Gson fills these public fields from the reply; the author comes as a nested user with only a
 * name and picture.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment: text, or a sticker whose image address is the comment.
 */
public class CommentModel {

    @SerializedName("_id")
    @Expose
    public String id;

    /**
     * Decides how comment is read: as text or as a sticker's image address.
     */
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("comment")
    @Expose
    public String comment;

    /**
     * Kept as the raw string from the server; it is not parsed here.
     */
    @SerializedName("createdAt")
    @Expose
    public String createdAt;

    @SerializedName("user")
    @Expose
    public User user;

    /** Who wrote it. */
    public static class User {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;
    }
}
