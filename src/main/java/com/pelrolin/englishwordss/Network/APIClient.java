/*
 * Builds and caches three Retrofit instances, one per base URL, each created on its first request
 * and reused afterwards. All three decode bodies with Gson; only getClient also routes callbacks
 * through a main-looper Handler.
 */
package com.pelrolin.englishwordss.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

        private static Retrofit retrofit = null;
    private static Retrofit retrofitContent = null;
    private static Retrofit retrofitIP = null;


    public static Retrofit getClient() {

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    // Callbacks on the main thread, as on a device, also where the JVM hosts it.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getContentClient(Context context) {
        // The context is read only on the first call; later calls return the cached client even if
        // the resource would now give another URL.
        if (retrofitContent == null) {
            retrofitContent = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.url_audio))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitContent;
    }


    public static Retrofit getIPClient() {
        if (retrofitIP == null) {
            // Relative paths such as is_valid resolve under this base, so checkIpValid requests
            // api/is_valid on that host.
            retrofitIP = new Retrofit.Builder()
                    .baseUrl("http://ip-check.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitIP;
    }
}
