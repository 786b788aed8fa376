/*
 * Gson turns each live-room socket payload into this; type decides how the rest is read, and any
 * field the payload lacks keeps its Java default, null or 0.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event of the live room as the socket sends it.
 */
public class GoLiveChatModel {

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("messageCaption")
    @Expose
    public String messageCaption;

    /**
     * The room's user count as the payload reports it; 0 when the key is absent.
     */
    @SerializedName("numUsers")
    @Expose
    public int numUsers;

    @SerializedName("userData")
    @Expose
    public UserData userData;

    /** Who sent it. */
    public static class UserData {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
    }
}
