/*
 * Gson reads the "celebyteData" list of the reply into the nested type.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The celebrity's answered celebytes.
 */
public class CelebyteResponseModel {

    @SerializedName("celebyteData")
    @Expose
    public ArrayList<CelebyteData> celebyteData;

    /** An answered celebyte: a video post. */
    public static class CelebyteData extends PostModel {
    }
}
