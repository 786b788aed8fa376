/*
 * Gson builds this from the sign-in reply, and the same class reads the JSON back from the
 * LOGIN_DATA preference, so changing a SerializedName key breaks both the reply and data saved
 * earlier. The nested types mirror the reply's objects: the user, the celebrity with their prices,
 * and video call lengths.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data of a sign-in, kept as JSON in the LOGIN_DATA preference and read back by DataConstants.
 */
public class LoginResponseModel {

    @SerializedName("jwtToken")
    @Expose
    public String jwtToken;

    @SerializedName("signup")
    @Expose
    public boolean signup;

    @SerializedName("userData")
    @Expose
    public UserData userData;

    @SerializedName("celebInfo")
    @Expose
    public CelebInfo celebInfo;

    @SerializedName("directLineId")
    @Expose
    public String directLineId;

    @SerializedName("categories")
    @Expose
    public ArrayList<CategoryModel> categories;

    @SerializedName("messageList")
    @Expose
    public ArrayList<String> messageList;

    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a map for an object, a list
     * for an array, a string, a number, or null.
     */
    @SerializedName("subscription")
    @Expose
    public Object subscription;

    /** The signed-in user. */
    public static class UserData {
        /**
         * Read from _id in the JSON though the Java field is id.
         */
        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("role")
        @Expose
        public String role;
        @SerializedName("profileimage")
        @Expose
        public String profileimage;
        @SerializedName("phoneverified")
        @Expose
        public boolean phoneverified;
        @SerializedName("walletCoin")
        @Expose
        public int walletCoin;
    }

    /** The celebrity of the app, with the prices of what fans can ask of them. */
    public static class CelebInfo {
        @SerializedName("celebrityId")
        @Expose
        public String celebrityId;
        @SerializedName("profileimage")
        @Expose
        public String profileimage;
        /**
         * These prices are ints, so a JSON number with a fraction makes Gson fail the whole parse
         * rather than round it.
         */
        @SerializedName("goLiveCost")
        @Expose
        public int goLiveCost;
        @SerializedName("directLineCost")
        @Expose
        public int directLineCost;
        @SerializedName("videoCallCost")
        @Expose
        public int videoCallCost;
        @SerializedName("celebyteCost")
        @Expose
        public int celebyteCost;
        @SerializedName("otoavailability")
        @Expose
        public ArrayList<String> otoAvailability;
        /**
         * One entry per offered call length, each pairing its minutes with its coins.
         */
        @SerializedName("videoCallDurationCost")
        @Expose
        public ArrayList<VideoDuration> videoCallDurationCost;
    }

    /** A video call length in minutes and its price in coins. */
    public static class VideoDuration {
        @SerializedName("duration")
        @Expose
        public int duration;
        @SerializedName("coins")
        @Expose
        public int coins;
    }
}
