package com.dalvebex.model.home_meet;

import com.dalvebex.model.BooleanResult;

import java.util.Map;

import l.RequestBody;

import q.g_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface MeetApi {

    @FormUrlEncoded
    @POST("/meet/new_game_fight")
    g_2<BooleanResult> newGameFight(@Field("game_id") String game_id);

    @FormUrlEncoded
    @POST("/meet/accept_game_fight")
    g_2<HomeGameFightData> acceptGame(@Field("game_id") String game_id, @Field("with_uid") long with_uid);

    @Multipart
    @POST("/users/dressing/avatar")
    g_2<Object> uploadHeaderImage(@PartMap Map<String, RequestBody> map);

    @GET("/meet/game_info")
    g_2<MeetInfo> getMeetInfo();
}
