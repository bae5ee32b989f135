/*
 * Retrofit interface for the meet endpoints, where each method maps to one HTTP call and returns
 * an RxJava Observable of the parsed response. The two game fight calls send game_id as form
 * fields, and acceptGame also sends with_uid. The avatar upload sends multipart parts from a map,
 * and getMeetInfo is a plain GET.
 */
package com.dalvebex.model.home_meet;

import com.dalvebex.model.BooleanResult;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface MeetApi {

    @FormUrlEncoded
    @POST("/meet/new_game_fight")
    Observable<BooleanResult> newGameFight(@Field("game_id") String game_id);

    @FormUrlEncoded
    @POST("/meet/accept_game_fight")
    Observable<HomeGameFightData> acceptGame(@Field("game_id") String game_id, @Field("with_uid") long with_uid);

    @Multipart
    @POST("/users/dressing/avatar")
    Observable<Object> uploadHeaderImage(@PartMap Map<String, RequestBody> map);

    @GET("/meet/game_info")
    Observable<MeetInfo> getMeetInfo();
}
