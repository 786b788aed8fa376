/*
 * Within the page messageModels keeps the JSON array's order; pages is the total a pager may
 * fetch.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of a conversation, oldest first.
 */
public class MessageListModel {

    @SerializedName("messageModels")
    @Expose
    public ArrayList<MessageModel> messageModels;

    @SerializedName("pages")
    @Expose
    public int pages;
}
