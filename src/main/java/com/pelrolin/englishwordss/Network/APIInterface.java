package com.pelrolin.englishwordss.Network;

import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Models.CheckIP;
import com.pelrolin.englishwordss.Models.NetworkResponse;

import java.util.Map;

import okhttp3.ResponseBody;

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
     * The ad configuration (SplashActivity). params go out as headers; a null country is left out.
     */
    @GET
    Call<Ad> getAdInfo(@Url String url,
                       @HeaderMap Map<String, String> params,
                       @Header("country") String country);

    /**
     * Image-ad view and click reports (ImageAdsManager): each AdItem carries the absolute URL.
     */
    @GET
    Call<ResponseBody> requestView(@Url String url);

    @GET
    Call<ResponseBody> requestClick(@Url String url);

    /**
     * This is a relative path resolved under the base URL. That URL must end in a slash to keep
     * its last segment.
     */
    @GET("is_valid")
    Call<CheckIP> checkIpValid();

}
