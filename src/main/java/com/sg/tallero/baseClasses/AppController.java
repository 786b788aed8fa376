/*
 * Publishes the application instance as a static context when the process starts. It installs one
 * process-wide Picasso instance, and builds a single HttpProxyCacheServer the first time one is
 * asked for.
 */
package com.sg.tallero.baseClasses;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.squareup.picasso.Picasso;

/**
 * The application. It keeps the application context for the classes that have none of their
 * own (the preferences, the API client), and the one video cache the players share.
 */
public class AppController extends Application {

    /**
     * Assigned in onCreate, which runs before any activity; it is null only before that.
     */
    public static Context context;

    private static HttpProxyCacheServer proxy;
    private static boolean picassoInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Picasso sets itself up from a provider of its own manifest, which a host that does not
        // merge library manifests never starts; its instance is the process's, so it is made once.
        if (!picassoInstalled) {
            // Picasso throws IllegalStateException if a singleton has already been set, and the
            // flag keeps this from running twice in one process.
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
            picassoInstalled = true;
        }
    }

    /**
     * Videos are played through this cache, so that one watched again is not fetched again.
     */
    public static HttpProxyCacheServer getProxy() {
        // Built from context, so it depends on onCreate having run first.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context);
        }
        return proxy;
    }
}
