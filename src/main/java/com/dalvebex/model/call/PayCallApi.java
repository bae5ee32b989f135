package com.dalvebex.model.call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit endpoints for paid voice calls: the order behind a call and its state.
 */
public interface PayCallApi {

    @FormUrlEncoded
    @POST("/call_orders")
    Observable<CallOrder> createCallOrder(@Field("callee_uid") long calleeUid);

    @GET("/call_orders/{id}")
    Observable<CallOrder> getCallOrder(@Path("id") int id);

    @PATCH("/call_orders/{id}")
    Observable<CallOrder> updateCallOrder(@Path("id") int id, @Body CallOrderPatch patch);

    /**
     * Tells the server the call is still going.
     */
    @POST("/call_orders/{id}/keep")
    Observable<Object> keepCallOrder(@Path("id") int id);
}
