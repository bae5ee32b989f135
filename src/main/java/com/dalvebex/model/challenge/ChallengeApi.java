package com.dalvebex.model.challenge;

import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.model.user_info.types.ResultLocation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface ChallengeApi {

    @GET("/challenges/locations")
    Observable<List<ResultLocation>> getLocationInfos(@Query("uids[]") long[] uids);

    @GET("/challenges/recommended_users")
    Observable<List<RecommendedUser>> getRecommendedUsers(@Query("city") String city, @Query("lat") Float lat,
                                                          @Query("lon") Float lon);
}
