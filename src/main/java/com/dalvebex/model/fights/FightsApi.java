/*
 * Declares the HTTP calls for starting one-on-one and group fights, fetching a fight's result, and
 * creating, joining, leaving and destroying a fight under /groups/{groupId}. Each method maps its
 * arguments to form fields, path segments or query parameters, and Retrofit sends the request when
 * the returned Observable is subscribed.
 */
package com.dalvebex.model.fights;

import com.dalvebex.model.BooleanResult;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for one-on-one and group fights; every call returns a Observable wrapper around the
 * parsed response body.
 */
public interface FightsApi {

    @FormUrlEncoded
    @POST("/fights")
    Observable<FightInfo> createFight(@Field("game_id") String gameId, @Field("with_uid") long withUID);

    /**
     * Posts to the same path as createFight; the extra group_fight_msg_id field is the only
     * difference in the request.
     */
    @FormUrlEncoded
    @POST("/fights")
    Observable<FightInfo> createGroupFight(@Field("game_id") String gameId, @Field("with_uid") long withUID, @Field("group_fight_msg_id") String groupFightMsgId);

    /**
     * The three fightResult overloads share one path and differ only in which query parameters
     * they add; Retrofit leaves a null String query value out of the URL.
     */
    @GET("/fights/{fight_id}/result")
    Observable<FightResult> fightResult(@Path("fight_id") long fightId, @Query("event_detail") String detail);

    @GET("/fights/{fight_id}/result")
    Observable<FightResult> fightResult(@Path("fight_id") long fightId, @Query("event_detail") String detail, @Query("channel") String channel);

    @GET("/fights/{fight_id}/result")
    Observable<FightResult> fightResult(@Path("fight_id") long fightId, @Query("group_id") long groupId, @Query("event_detail") String detail);

    /**
     * roomerUid is a boxed Long here, unlike the long in join and leave, so a null value leaves
     * roomer_uid out of the form body.
     */
    @FormUrlEncoded
    @POST("/groups/{groupId}/trible_fight")
    Observable<BooleanResult> createDoudizhu(@Path("groupId") String groupId, @Field("roomer_uid") Long roomerUid, @Field("group_fight_msg_id") String groupFightMsgId);

    @FormUrlEncoded
    @POST("/groups/{groupId}/trible_fight_join")
    Observable<BooleanResult> joinDoudizhu(@Path("groupId") String groupId, @Field("roomer_uid") long roomerUid, @Field("game_id") String gameId, @Field("group_fight_msg_id") String groupFightMsgId);

    @FormUrlEncoded
    @POST("/groups/{groupId}/trible_fight_leave")
    Observable<BooleanResult> leaveDoudizhu(@Path("groupId") String groupId, @Field("roomer_uid") long roomerUid, @Field("group_fight_msg_id") String groupFightMsgId);

    @FormUrlEncoded
    @POST("/groups/{groupId}/trible_fight_destroy")
    Observable<BooleanResult> cancelDoudizhu(@Path("groupId") String groupId, @Field("group_fight_msg_id") String groupFightMsgId);

}
