/*
 * Gson fills the three mapped fields from the reply. Because it is Serializable, one item can be
 * passed whole, for example as an Intent extra.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A celebrity a fan can follow.
 */
public class CeleblistResponseModel implements Serializable {

    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("profile")
    @Expose
    public String profile;

    /** Picked in the list; the app's own state, never sent. */
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
