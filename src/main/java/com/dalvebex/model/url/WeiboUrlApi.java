package com.dalvebex.model.url;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 微博短链接API
 */
public interface WeiboUrlApi {
    /**
     * 长链接转短链接
     *
     * @param source   来源参数
     * @param urlLong  需要转换的长链接
     * @return WeiboUrlShortenResult
     */
    @GET("/2/short_url/shorten.json")
    Observable<WeiboUrlShortenResult> shortenUrl(@Query("source") String source, @Query("url_long") String urlLong);
}
