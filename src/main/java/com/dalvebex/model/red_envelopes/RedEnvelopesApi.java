/*
 * Declares the HTTP calls for red envelopes as a Retrofit interface, each returning an RxJava
 * Observable that performs the request when subscribed. Sending and snatching use the same paths
 * for rooms and groups. The paired methods differ only in which form fields they send.
 */
package com.dalvebex.model.red_envelopes;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RedEnvelopesApi {

    /**
     * Form-encoded; a null count is left out of the body because Retrofit skips null field values.
     */
    @POST("/red_envelope")
    @FormUrlEncoded
    Observable<RedEnvelopesDetailInfo> postLiveRedEnvelopes(@Field("coin_amount") int coin_amount,
                                                            @Field("room_id") long room_id,
                                                            @Field("is_following") int is_following,
                                                            @Field("is_secret") int is_secret,
                                                            @Field("red_envelope_count") Integer count);

    /**
     * Same endpoint as the room variant, but it sends group_id and content and no is_secret.
     */
    @POST("/red_envelope")
    @FormUrlEncoded
    Observable<RedEnvelopesDetailInfo> postGroupRedEnvelopes(@Field("coin_amount") int coin_amount,
                                                             @Field("group_id") long group_id,
                                                             @Field("is_following") int is_following,
                                                             @Field("content") String content,
                                                             @Field("red_envelope_count") Integer red_envelope_count);

    @POST("/red_envelope/{red_envelope_id}/snatch")
    Observable<RedEnvelopesDetailInfo> snatchLiveRedEnvelopes(@Path("red_envelope_id") long red_envelope_id);

    /**
     * Sends the same request as snatchLiveRedEnvelopes; both parse the reply as a detail record.
     */
    @POST("/red_envelope/{red_envelope_id}/snatch")
    Observable<RedEnvelopesDetailInfo> snatchGroupRedEnvelopes(@Path("red_envelope_id") long red_envelope_id);

    @GET("/red_envelope/{red_envelope_id}")
    Observable<RedEnvelopesDetailInfo> getRedEnvelopesInfo(@Path("red_envelope_id") long red_envelope_id);

    @GET("/red_envelope/config")
    Observable<RedEnvelopesConfig> getRedEnvelopesConfig();

    /**
     * The reply is parsed into the summary, the per-user list and the optional single record.
     */
    @GET("/red_envelope/{red_envelope_id}/list")
    Observable<RedEnvelopeSnatchList> getSnatchRedEnvelopeList(@Path("red_envelope_id") long red_envelope_id);

}
