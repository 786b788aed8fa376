/*
 * Gson fills each reason; isSelected reads false unless sent and can be changed by a screen as the
 * user picks.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason a user may pick when reporting.
 */
public class ReportModel {

    @SerializedName("reportReason")
    @Expose
    public String reportReason;

    @SerializedName("isSelected")
    @Expose
    public boolean isSelected;
}
