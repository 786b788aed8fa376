/*
 * Gson fills the list in the order the JSON array gives, which is the order the screens receive.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The celebrity's current or next lives, the one to show first.
 */
public class GoLiveListModel {

    @SerializedName("goLiveModels")
    @Expose
    public List<GoLiveModel> goLiveModels;
}
