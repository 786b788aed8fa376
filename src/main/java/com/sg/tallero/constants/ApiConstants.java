/*
 * Builds one shared Retrofit client when the class first loads, so AppController.context must
 * already be set by then; Gson turns reply bodies into ApiInterface's model types.
 */
package com.sg.tallero.constants;

import android.os.Handler;
import android.os.Looper;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiInterface;
import com.sg.tallero.baseClasses.AppController;
import com.sg.tallero.utils.MySharedPreference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's API, on the base_url setting. Every request carries the signed-in user's token,
 * and every reply is handed over on the main looper, where the screens handle it.
 */
public class ApiConstants {

    public static final ApiInterface API_INTERFACE = new Retrofit.Builder()
            .baseUrl(AppController.context.getString(R.string.base_url))
            .client(new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read on every request, not cached, so a login or logout applies to the
                        // next call without rebuilding the client.
                        String token = MySharedPreference.getInstance().getStringData("AUTH_TOKEN");
                        // An empty token sends the request with no Authorization header.
                        if (!token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiInterface.class);
}
