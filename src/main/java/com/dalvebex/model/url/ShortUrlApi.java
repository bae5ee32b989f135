/*
 * Declares a Retrofit GET call that sends a URL and a dwzapi parameter to api/long2dwz and emits
 * the parsed result.
 */
package com.dalvebex.model.url;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShortUrlApi {

    String DWZAPI = "tcn";

    @GET("api/long2dwz")
    Observable<WeiboUrlShortenResult> shortenUrl(@Query("dwzapi") String api, @Query("url") String url);
}
