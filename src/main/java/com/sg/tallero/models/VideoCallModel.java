package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A one-to-one video call request.
 */
public class VideoCallModel implements Serializable {

    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("day")
    @Expose
    public String day;
}
