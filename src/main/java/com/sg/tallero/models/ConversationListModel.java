/*
 * Gson fills the list and page count from one page of the reply.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the celebrity's conversations.
 */
public class ConversationListModel {

    @SerializedName("conversationModels")
    @Expose
    public ArrayList<ConversationModel> conversationModels;

    /**
     * The total number of pages; 0 when the key is absent.
     */
    @SerializedName("pages")
    @Expose
    public int pages;
}
