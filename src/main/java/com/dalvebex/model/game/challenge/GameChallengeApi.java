package com.dalvebex.model.game.challenge;

import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.game.types.TotalRankInfo;

import q.g_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameChallengeApi {
    /**
     * recordId and fightId are long here, but the record's id() is an int, so callers widen it.
     */
    @GET("/challenges/user_records/{record_id}/fights/{fight_id}/result")
    g_2<GameChallengeRecord> challengeFightResult(@Path("record_id") long recordId, @Path("fight_id") long fightId);

    @POST("/challenges/user_records")
    g_2<GameChallengeRecord> initUserRecord();

    @POST("/challenges_single/user_records")
    g_2<GameChallengeSingleRecord> initUserRecordSingle();

    @PATCH("/challenges/user_records/{record_id}")
    g_2<GameChallengeRecord> patchUserRecord(@Path("record_id") long recordId, @Body GameChallengePatch body);

    @PATCH("/challenges_single/user_records/{record_id}")
    g_2<GameChallengeSingleRecord> patchUserRecordSingle(@Path("record_id") long recordId, @Body GameChallengePatch body);

    /**
     * Takes no body; the server increments the score for this record.
     */
    @POST("/challenges_single/user_records/{record_id}/incr_score")
    g_2<GameChallengeSingleRecord> updateUserRecordSingle(@Path("record_id") long recordId);

    /**
     * page is passed as a query parameter. The first page number is set by the server.
     */
    @GET("/challenges/challenge_rank")
    g_2<TalentRankInfo> getChallengeDaysRank(@Query("page") int page);

    @GET("/challenges/challenge_total_rank")
    g_2<TotalRankInfo> getChallengeTotalRank();

    /**
     * The leading space is part of this path string, unlike every other path in this interface.
     */
    @GET(" /challenges_single/challenge_single_total_rank")
    g_2<TotalRankInfo> getChallengeSingleTotalRank();

    @GET("/challenges_single/challenge_single_rank")
    g_2<TalentRankInfo> getChallengeSingleDaysRank(@Query("page") int page);

    @GET("/challenges/challenge_score")
    g_2<ChallengeScore> getUserScore();

    @GET("/challenges_single/challenge_single_score")
    g_2<ChallengeScore> getUserScoreSingle();

}
