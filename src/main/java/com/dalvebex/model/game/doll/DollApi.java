/*
 * Declares the doll-game HTTP calls for Retrofit: each method maps to one endpoint and returns an
 * RxJava Observable that performs the request when subscribed. Form fields, path segments, a JSON
 * body or a query parameter are taken from the arguments.
 */
package com.dalvebex.model.game.doll;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.game.types.TotalRankItemData;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DollApi {

    /**
     * The two POST paths without a leading slash resolve relative to the Retrofit base URL, while
     * paths starting with a slash resolve from the host root and drop any path in the base URL.
     */
    @FormUrlEncoded
    @POST("doll/give")
    Observable<BooleanResult> giveDoll(@Field("to_uid") long to_uid, @Field("claw_id") long claw_id,
                              @Field("doll_name") String doll_name);

    @FormUrlEncoded
    @POST("doll/invite")
    Observable<BooleanResult> sendInvite(@Field("with_uid") long with_uid, @Field("room_id") String room_id,
                                @Field("doll_name") String doll_name);

    @FormUrlEncoded
    @POST("/doll/coin_orders")
    Observable<PayOrder> createCoinOrder(@Field("product_id") String product_id, @Field("channel") int channel);

    @PATCH("/doll/coin_orders/{coin_order_id}")
    Observable<Object> updatePayOrder(@Path("coin_order_id") long id, @Body PatchPayOrder order);

    @GET("/doll/talent_total_rank")
    Observable<List<TotalRankItemData>> totalTalentRank();

    /**
     * Retrofit leaves out the period_type parameter entirely when the argument is null.
     */
    @GET("/doll/talent_rank")
    Observable<TalentRankInfo> talentRank(@Query("period_type") String period_type);
}
