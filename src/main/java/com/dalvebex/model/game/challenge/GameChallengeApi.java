/*
 * Retrofit endpoint declarations for two challenge variants, the plain one under /challenges and
 * the single one under /challenges_single. Each call returns an RxJava Observable of the parsed
 * response. The calls create a user record, patch it or increment its score by record id, and read
 * the user's score and the rankings.
 */
package com.dalvebex.model.game.challenge;

import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.game.types.TotalRankInfo;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameChallengeApi {
    /**
     * Both ids go into the path, so the result belongs to one fight within one record.
     */
    @GET("/challenges/user_records/{record_id}/fights/{fight_id}/result")
    Observable<GameChallengeRecord> challengeFightResult(@Path("record_id") long recordId, @Path("fight_id") long fightId);

    @POST("/challenges/user_records")
    Observable<GameChallengeRecord> initUserRecord();

    @POST("/challenges_single/user_records")
    Observable<GameChallengeSingleRecord> initUserRecordSingle();

    @PATCH("/challenges/user_records/{record_id}")
    Observable<GameChallengeRecord> patchUserRecord(@Path("record_id") long recordId, @Body GameChallengePatch body);

    @PATCH("/challenges_single/user_records/{record_id}")
    Observable<GameChallengeSingleRecord> patchUserRecordSingle(@Path("record_id") long recordId, @Body GameChallengePatch body);

    /**
     * Takes no body; the record id in the path alone picks the record whose score is incremented.
     */
    @POST("/challenges_single/user_records/{record_id}/incr_score")
    Observable<GameChallengeSingleRecord> updateUserRecordSingle(@Path("record_id") long recordId);

    /**
     * page is sent as a query parameter, while the total-rank endpoints take no parameters.
     */
    @GET("/challenges/challenge_rank")
    Observable<TalentRankInfo> getChallengeDaysRank(@Query("page") int page);

    @GET("/challenges/challenge_total_rank")
    Observable<TotalRankInfo> getChallengeTotalRank();

    @GET(" /challenges_single/challenge_single_total_rank")
    Observable<TotalRankInfo> getChallengeSingleTotalRank();

    @GET("/challenges_single/challenge_single_rank")
    Observable<TalentRankInfo> getChallengeSingleDaysRank(@Query("page") int page);

    @GET("/challenges/challenge_score")
    Observable<ChallengeScore> getUserScore();

    @GET("/challenges_single/challenge_single_score")
    Observable<ChallengeScore> getUserScoreSingle();

}
