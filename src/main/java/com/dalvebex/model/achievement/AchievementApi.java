package com.dalvebex.model.achievement;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.achievement.types.AchievementNoticeInfo;
import com.dalvebex.model.achievement.types.AchievementRecord;
import com.dalvebex.model.achievement.types.NewAllAchievement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit endpoints for achievements (the titles a user wears).
 */
public interface AchievementApi {

    @GET("/achievements")
    Observable<List<AchievementInfo>> getAllAchievements();

    @GET("/achievements/all")
    Observable<NewAllAchievement> getNewAllAchievements();

    @GET("/users/{uid}/achievements")
    Observable<List<AchievementRecord>> getAchievementsRecord(@Path("uid") long uid);

    /**
     * Wears the achievement of the given bag entry.
     */
    @PUT("/achievements/using/{bag_id}")
    Observable<BooleanResult> changeAchievement(@Path("bag_id") String bagId);

    @GET("/achievements/notice")
    Observable<AchievementNoticeInfo> getAchievementNotice();
}
