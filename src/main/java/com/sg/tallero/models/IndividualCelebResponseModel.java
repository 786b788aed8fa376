/*
 * Gson reads artist as a JSON array, so even a page about one celebrity arrives as a list.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data of a celebrity's page.
 */
public class IndividualCelebResponseModel {

    @SerializedName("artist")
    @Expose
    public List<IndividualArtistModel> artist;
}
