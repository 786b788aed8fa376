/*
 * Gson maps the backend's keys onto these fields, some under other Java names (agoraid to agoraId,
 * scheduledate to scheduleDate). It is Serializable with no declared serialVersionUID, so adding
 * or removing fields changes the computed one.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A live stream or conference call: 0 scheduled, 1 live; timer is the seconds it has run.
 */
public class GoLiveModel implements Serializable {

    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("agoraid")
    @Expose
    public String agoraId;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("scheduledate")
    @Expose
    public String scheduleDate;

    @SerializedName("caption")
    @Expose
    public String caption;

    @SerializedName("price")
    @Expose
    public int price;

    @SerializedName("timer")
    @Expose
    public int timer;
}
