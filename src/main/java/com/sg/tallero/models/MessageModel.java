/*
 * Gson fills this from a conversation entry; type tells whether message holds text or an image
 * address, and createdAt stays the raw string the backend sent.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A direct-line message: text, or an image whose address is the message.
 */
public class MessageModel implements Serializable {

    @SerializedName("sender")
    @Expose
    public String sender;

    /**
     * The JSON key is senderData though the Java field is senderDate; only the annotation decides
     * the mapping.
     */
    @SerializedName("senderData")
    @Expose
    public SenderData senderDate;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("createdAt")
    @Expose
    public String createdAt;

    /** Who sent it. */
    public static class SenderData implements Serializable {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;
    }
}
