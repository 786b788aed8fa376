/*
 * Gson fills these fields from the reply. The class is Serializable so a conversation can be
 * handed on whole, for example as an Intent extra.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A fan's conversation with the celebrity on the direct line.
 */
public class ConversationModel implements Serializable {

    /**
     * Mapped from the server's "_id" key.
     */
    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("subscriber")
    @Expose
    public Subscriber subscriber;

    @SerializedName("lastMessage")
    @Expose
    public MessageModel lastMessage;

    /** The fan. */
    public static class Subscriber implements Serializable {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;
    }
}
