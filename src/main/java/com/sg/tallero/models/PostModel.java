/*
 * Gson fills this from a post; the same class serves photos, videos, PDFs and course items, so
 * fields that don't apply to a kind stay null, false or 0. It is Serializable, which is why
 * Creator and Category implement Serializable too: writing a PostModel fails on any part that
 * isn't.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post: a photo, a video, a PDF or a course item, with what the signed-in user may do with it.
 */
public class PostModel implements Serializable {

    /**
     * Mapped from _id; the nested Creator maps its own _id the same way.
     */
    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("caption")
    @Expose
    public String caption;

    @SerializedName("mediaType")
    @Expose
    public String mediaType;

    /**
     * Media addresses in JSON order; null if the key is missing.
     */
    @SerializedName("mediaContent")
    @Expose
    public ArrayList<String> mediaContent;

    @SerializedName("videoThumbnail")
    @Expose
    public String videoThumbnail;

    @SerializedName("trailertype")
    @Expose
    public String trailertype;

    @SerializedName("trailercontent")
    @Expose
    public String trailercontent;

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("price")
    @Expose
    public int price;

    @SerializedName("isPaid")
    @Expose
    public boolean isPaid;

    @SerializedName("isPurchased")
    @Expose
    public boolean isPurchased;

    @SerializedName("isSubscribed")
    @Expose
    public boolean isSubscribed;

    @SerializedName("isLiked")
    @Expose
    public boolean isLiked;

    @SerializedName("likeCount")
    @Expose
    public int likeCount;

    @SerializedName("commentCount")
    @Expose
    public int commentCount;

    @SerializedName("courseName")
    @Expose
    public String courseName;

    /**
     * Typed Object, so Gson leaves it as a generic map, list, string, number or boolean, depending
     * on the JSON.
     */
    @SerializedName("courseData")
    @Expose
    public Object courseData;

    @SerializedName("creator")
    @Expose
    public Creator creator;

    @SerializedName("category")
    @Expose
    public Category category;

    /** Who posted it. Its string form is its id, which a share link carries. */
    public static class Creator implements Serializable {
        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;

        /**
         * Returning the id means that concatenating a Creator into text, as a share link does,
         * inserts the bare id.
         */
        @Override
        public String toString() {
            return id;
        }
    }

    /** The category a post belongs to; "audio" is shown as a podcast. */
    public static class Category implements Serializable {
        @SerializedName("categoryName")
        @Expose
        public String categoryName;
    }
}
