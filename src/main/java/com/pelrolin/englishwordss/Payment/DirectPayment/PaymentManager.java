/*
 * Process-wide Retrofit client for the payment service. getInstance builds it once with the
 * application context. Each request method wraps a Call and passes it to enqueue, which runs on
 * the main looper and sends either the parsed body or an error string to the listener.
 * requestGetPayments and storeDeviceId read the token from PrefManager at call time, so they send
 * whatever token is stored then, which is empty until one is saved. storeDeviceId has no listener:
 * it ignores failures and only sets the report flag in SharedManager.
 */
package com.pelrolin.englishwordss.Payment.DirectPayment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.pelrolin.englishwordss.Payment.PrefManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.SharedManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Client of the payment service at Constants.BACKEND_URL + "payment/". Callbacks arrive on the
 * main thread; a non-2xx answer or a network failure reaches onErrorListener.
 */
public class PaymentManager {
    /**
     * Created on the first getInstance call; later calls return it, whatever context they pass.
     */
    private static PaymentManager mInstance;
    /**
     * The application context, so the singleton does not hold on to an Activity.
     */
    private final Context context;
    private final Api api;

    /**
     * Paths are relative to the base URL, so register resolves to BACKEND_URL +
     * "payment/register".
     */
    interface Api {
        @POST("register")
        Call<RegisterResponse> register(@Body Map<String, String> body);

        @GET("products")
        Call<ArrayList<Product>> products();

        /**
         * The stored token goes into the Authorization header as it is, with no scheme prefix
         * added.
         */
        @GET("payments")
        Call<TransactionsResponse> payments(@Header("Authorization") String token);

        @POST("report")
        Call<Void> report(@Header("Authorization") String token, @Body Map<String, String> body);
    }

    /**
     * Gson maps user_name and token onto these fields; either one is null when the body lacks it.
     */
    static class RegisterResponse {
        @SerializedName("user_name")
        String userName;
        @SerializedName("token")
        String token;
    }

    public interface RegisterDeviceListener {
        void onRegistered(String userName, String token);

        void onErrorListener(String error);
    }

    public interface GetProductsListener {
        void onGetProducts(ArrayList<Product> products);

        void onErrorListener(String error);
    }

    public interface GetPaymentsListener {
        void onSuccessGetPayments(TransactionsResponse results);

        void onErrorListener(String error);
    }

    /**
     * A single-method callback, so enqueue can take the success handler and the String error
     * handler in the same shape.
     */
    private interface Result<T> {
        void onOk(T body);
    }

    private PaymentManager(Context context) {
        this.context = context.getApplicationContext();
        // A Handler on the main looper: callbackExecutor(main::post) makes every Callback below
        // run on the UI thread.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(Constants.BACKEND_URL + "payment/")
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static PaymentManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaymentManager(context);
        }
        return mInstance;
    }

    public void registerDevice(String androidId, String deviceId, RegisterDeviceListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("android_id", androidId);
        body.put("device_id", deviceId);
        // The lambda unpacks the parsed body into the listener's two-argument call.
        enqueue(api.register(body), r -> listener.onRegistered(r.userName, r.token), listener::onErrorListener);
    }

    public void getProducts(GetProductsListener listener) {
        enqueue(api.products(), listener::onGetProducts, listener::onErrorListener);
    }

    public void requestGetPayments(GetPaymentsListener listener) {
        enqueue(api.payments(new PrefManager(context).getToken()), listener::onSuccessGetPayments, listener::onErrorListener);
    }

    /** Reports this device's purchase of sku; the report flag is set once the service accepts it. */
    public void storeDeviceId(String sku) {
        PrefManager pref = new PrefManager(context);
        Map<String, String> body = new HashMap<>();
        body.put("device_id", pref.getDeviceId());
        body.put("android_id", pref.getAndroidId());
        body.put("sku", sku);
        api.report(pref.getToken(), body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx answer sets the flag; any other code leaves it as it was.
                if (response.isSuccessful()) SharedManager.getInstance(context).setReportPaymentFlag(true);
            }

            // Network failures are dropped, with no retry and no callback.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /**
     * Success needs both a 2xx code and a non-null body. For example, a 204 with no body goes to
     * the error handler as "HTTP 204".
     */
    private <T> void enqueue(Call<T> call, Result<T> ok, Result<String> error) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) ok.onOk(response.body());
                else error.onOk("HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                error.onOk(String.valueOf(t.getMessage()));
            }
        });
    }
}
