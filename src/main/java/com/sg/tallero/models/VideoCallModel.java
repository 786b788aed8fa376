/*
 * Gson fills this from a request; several JSON keys are lower case where the Java names are camel
 * case, such as agoraid and callscheduledate, so the annotations, not the field names, must match
 * the reply.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A one-to-one video call request. Status: 0 pending, 1 scheduled (the celebrity accepted and set
 * callscheduledate), 2 rejected, 3 started (the celebrity is in the call, the fan may join), 4
 * ended. It travels between screens as an extra, so it and its parts are Serializable.
 */
public class VideoCallModel implements Serializable {

    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("day")
    @Expose
    public String day;

    /** The label the fan picked, e.g. "30 minutes". */
    @SerializedName("duration")
    @Expose
    public String duration;

    @SerializedName("reason")
    @Expose
    public String reason;

    /** The backend's GMT date, set when the celebrity schedules the call. */
    @SerializedName("callscheduledate")
    @Expose
    public String callScheduleDate;

    /**
     * A plain int: values outside 0 to 4 are kept as they come, and a missing key reads 0, which
     * looks like pending.
     */
    @SerializedName("status")
    @Expose
    public int status;

    /**
     * Null when the reply carries no subscriber object.
     */
    @SerializedName("subscriber")
    @Expose
    public Subscriber subscriber;

    /** The RTC channel both sides join. */
    @SerializedName("agoraid")
    @Expose
    public String agoraId;

    /** The fan who asked. */
    public static class Subscriber implements Serializable {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;
    }
}
