/*
 * Generic envelope whose fields map to the JSON keys code, status, errormessage and data through
 * Gson annotations, with data typed by T; callers treat status 1 as success.
 */
package com.sg.tallero.baseClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponseModel<T> implements Serializable {

    @SerializedName("code")
    @Expose
    public int code;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("errormessage")
    @Expose
    public String errorMsg;

    @SerializedName("data")
    @Expose
    public T data;

}
