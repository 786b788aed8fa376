/*
 * Caches the parsed login model together with the raw JSON it came from, and parses again only
 * when that string differs. The cache is reached only through synchronized methods, so concurrent
 * readers never see a half-updated pair.
 */
package com.sg.tallero.constants;

import com.google.gson.Gson;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

/**
 * The signed-in user's login data, as the LOGIN_DATA preference holds it. It is read again
 * whenever the preference changes (a new login, a logout, a screen that stores fresh data), so
 * it never shows an earlier user.
 */
public class DataConstants {

    private static DataConstants instance;

    private String mLoginData;
    private LoginResponseModel mLoginResponseModel;

    public static synchronized DataConstants getInstance() {
        if (instance == null) {
            instance = new DataConstants();
        }
        return instance;
    }

    /**
     * Null when nobody is signed in.
     */
    public synchronized LoginResponseModel getLoginResponseModel() {
        String loginData = MySharedPreference.getInstance().getStringData("LOGIN_DATA");
        // The first call always parses because mLoginData starts null; reading the same JSON again
        // returns the same object rather than a fresh parse.
        if (!loginData.equals(mLoginData)) {
            mLoginData = loginData;
            mLoginResponseModel = loginData.isEmpty() ? null : new Gson().fromJson(loginData, LoginResponseModel.class);
        }
        return mLoginResponseModel;
    }
}
