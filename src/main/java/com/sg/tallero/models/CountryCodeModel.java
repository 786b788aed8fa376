/*
 * Subclassing fixes the type argument in the class itself, so Gson can read the reply's data as a
 * list of Country with no type token.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sg.tallero.baseClasses.BaseResponseModel;

import java.util.List;

/**
 * The whole reply of the country list.
 */
public class CountryCodeModel extends BaseResponseModel<List<CountryCodeModel.Country>> {

    /** A country and its dialling code, such as "+57". */
    public static class Country {
        @SerializedName("countryCode")
        @Expose
        public String countryCode;
        @SerializedName("countryNumber")
        @Expose
        public String countryNumber;
    }
}
