package com.pelrolin.englishwordss.network;

import com.pelrolin.englishwordss.models.CheckIP;
import com.pelrolin.englishwordss.models.NetworkResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * An absolute url replaces the client's base URL. avc goes out as the decimal text of the int.
     */
    @GET
    Call<NetworkResponse> getAdInfo(@Url String url,
                                    @HeaderMap Map<String, String> headers,
                                    @Header("avc") int appVersionCode,
                                    @Header("avn") String appVersionName,
                                    @Header("s") String signature);


    /**
     * This is a relative path resolved under the base URL. That URL must end in a slash to keep
     * its last segment.
     */
    @GET("is_valid")
    Call<CheckIP> checkIpValid();

}
