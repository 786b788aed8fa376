/*
 * Gson fills message from the reply; it is null when the key is absent.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a delete: the message to show.
 */
public class ResultModel {

    @SerializedName("message")
    @Expose
    public String message;
}
