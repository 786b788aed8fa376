package com.sg.tallero.baseClasses;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The application. It keeps the application context for the classes that have none of their
 * own (the preferences, the API client), and the one video cache the players share.
 */
public class AppController extends Application {

    public static Context context;

    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Videos are played through this cache, so that one watched again is not fetched again.
     */
    public static HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context);
        }
        return proxy;
    }
}
