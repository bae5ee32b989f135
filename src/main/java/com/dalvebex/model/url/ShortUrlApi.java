package com.dalvebex.model.url;

import q.g_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShortUrlApi {

    /**
     * Value for the dwzapi query parameter of shortenUrl.
     */
    String DWZAPI = "tcn";

    /**
     * Absolute URL, so this call ignores the Retrofit base URL.
     */
    @GET("https://api.uomg.com/api/long2dwz")
    g_2<WeiboUrlShortenResult> shortenUrl(@Query("dwzapi") String api, @Query("url") String url);
}
