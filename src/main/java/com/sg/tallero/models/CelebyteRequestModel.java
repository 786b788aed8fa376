/*
 * Gson fills these public fields from the request list. Subscriber is nested because only the
 * fan's name and picture come with each request.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fan's celebyte request: 0 pending, 1 accepted (its video is celebytepost), 2 rejected, 3
 * expired.
 */
public class CelebyteRequestModel {

    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("reason")
    @Expose
    public String reason;

    /**
     * Kept as the raw string sent by the server; it is not parsed here.
     */
    @SerializedName("reqdate")
    @Expose
    public String reqDate;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("subscriber")
    @Expose
    public Subscriber subscriber;

    /**
     * A whole post, so the accepted video is read through PostModel's fields.
     */
    @SerializedName("celebytepost")
    @Expose
    public PostModel celebytepost;

    /** The fan who asked. */
    public static class Subscriber {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;
    }

    /**
     * Changes only this local copy; nothing here sends the new status to the server.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
