package com.pelrolin.englishwordss.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelrolin.englishwordss.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class keeps Retrofit instances that are built lazily on their first request and then reused
 * by every later caller.
 */
public class APIClient {

    private static final String base_url = "https://www.google.com";
    private static Retrofit retrofit = null;
    private static Retrofit retrofitPosts = null;
    private static Retrofit retrofitIP = null;


    public static Retrofit getClient() {

        if (retrofit == null) {
            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(base_url)
                    // Callbacks on the main thread, as on a device, also where the JVM hosts it.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The base URL is read from the string resource on the first call only. Contexts passed later
     * never change it.
     */
    public static Retrofit getContentClient(Context context) {
        if (retrofitPosts == null) {
            retrofitPosts = new retrofit2.Retrofit.Builder()
                    .baseUrl(context.getString(R.string.url_audio))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitPosts;
    }


    public static Retrofit getIPClient() {
        if (retrofitIP == null) {
            retrofitIP = new retrofit2.Retrofit.Builder()
                    .baseUrl("http://ip-check.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitIP;
    }
}
