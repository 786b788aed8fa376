/*
 * Gson fills a page of requests as VideoCallModel entries; pages is the total a pager may ask for,
 * 0 if absent.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of video call requests.
 */
public class VideoCallListModel {

    @SerializedName("videoCallModels")
    @Expose
    public ArrayList<VideoCallModel> videoCallModels;

    @SerializedName("pages")
    @Expose
    public int pages;
}
