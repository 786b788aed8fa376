/*
 * One shared instance wraps a single private preferences file. Each getter passes the default that
 * the class comment lists, and each setter writes one key with apply, so the new value can be read
 * at once while the disk write finishes later.
 */
package com.sg.tallero.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sg.tallero.baseClasses.AppController;

/**
 * The app's preferences: the session (AUTH_TOKEN, LOGIN_DATA, USER_*), the cached wallet balance
 * and a few flags. A missing string reads "", a missing number 0 and a missing flag false.
 */
public class MySharedPreference {

    /**
     * The file name; changing it leaves values stored under the old name unreachable.
     */
    private static final String PREFERENCES = "tallero";

    private static final MySharedPreference INSTANCE = new MySharedPreference();

    public static MySharedPreference getInstance() {
        return INSTANCE;
    }

    /** Looked up on each use, from the running application's context. */
    private SharedPreferences preferences() {
        // Dereferences AppController.context, so that must be set before the first call;
        // MODE_PRIVATE keeps the file to this app.
        return AppController.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getStringData(String key) {
        return preferences().getString(key, "");
    }

    public void setStringData(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public int getIntData(String key) {
        return preferences().getInt(key, 0);
    }

    public void setIntData(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        return preferences().getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Logout: the session and everything cached with it go.
     */
    public void clearSharedPrefs() {
        // Clears every key, flags included, so afterwards each getter returns its default.
        preferences().edit().clear().apply();
    }
}
