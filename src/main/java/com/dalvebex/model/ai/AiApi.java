package com.dalvebex.model.ai;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit endpoints for the AI characters the user can befriend.
 */
public interface AiApi {

    @GET("/ai")
    Observable<List<AiUserInfo>> getAiList();

    @GET("/ai/{ai_id}")
    Observable<AiUserInfo> getAiUserInfo(@Path("ai_id") String aiId);

    @GET("/ai/friends")
    Observable<List<AiUserInfo>> getMyAiFriends();

    @POST("/ai/match")
    Observable<AiUserInfo> matchAi();

    @POST("/ai/friends/{ai_id}")
    Observable<BooleanResult> buyAi(@Path("ai_id") String aiId);

    @DELETE("/ai/friends/{ai_id}")
    Observable<BooleanResult> removeAi(@Path("ai_id") String aiId);
}
