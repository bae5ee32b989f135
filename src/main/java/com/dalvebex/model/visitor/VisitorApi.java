package com.dalvebex.model.visitor;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit endpoints for profile visits.
 */
public interface VisitorApi {

    @GET("/users/{uid}/visitors")
    Observable<VisitorInfo> getVisitor(@Path("uid") long uid);

    @POST("/users/{uid}/visitors")
    Observable<Object> visit(@Path("uid") long uid);
}
