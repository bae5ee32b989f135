/*
 * Retrofit interface for the say_hello counter: a POST to the use path and a GET to the left_count
 * path, both returning Observable results.
 */
package com.dalvebex.model.count_limit;

import com.dalvebex.model.count_limit.types.CountLimitResult;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CountLimitApi {

    @POST("/count_limit/use/say_hello")
    Observable<CountLimitResult> postGreetCount();

    @GET("/count_limit/left_count/say_hello")
    Observable<CountLimitResult> getGreetLeftCount();

}
