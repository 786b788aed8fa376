/*
 * Gson fills each page of viewers from nested JSON: every entry wraps its viewer under subscriber,
 * so a viewer's name is read as liveSubscriber.get(i).subscriber.name, and pages counts all pages
 * a pager may fetch.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the viewers of a live.
 */
public class LiveSubscribersModel {

    @SerializedName("liveSubscriber")
    @Expose
    public ArrayList<LiveUser> liveSubscriber;

    @SerializedName("pages")
    @Expose
    public int pages;

    /** A viewer. */
    public static class LiveUser {
        @SerializedName("subscriber")
        @Expose
        public Subscriber subscriber;
    }

    /** The viewer's name and picture. */
    public static class Subscriber {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("profile")
        @Expose
        public String profile;
    }
}
