/*
 * Declares the knockout HTTP calls as a Retrofit interface: instances come from Retrofit.create,
 * and each method maps to one request whose response body is converted to the declared type. Calls
 * scoped to one competition put its id in the competition_id path segment, while the prize and
 * competition lookups filter by a profit_type query value. The user_record path is shared by three
 * methods that differ only in HTTP verb: POST, PATCH and GET. Each path starts with a slash, so
 * Retrofit resolves it from the host root of the base URL and drops any path the base URL carries.
 */
package com.dalvebex.model.knockout;

import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.CompetitionResult;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.model.knockout.types.Lottery;
import com.dalvebex.model.knockout.types.PrizeRankData;
import com.dalvebex.model.knockout.types.ReviveCardCount;
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.dalvebex.model.knockout.types.UserWeekPrize;
import com.dalvebex.model.knockout.types.WeekPrizeRankData;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the knockout endpoints; each call returns a Observable wrapping the parsed
 * response body.
 */
public interface KnockoutApi {

    /**
     * 获得擂台赛最新的一场比赛
     */
    @GET("/knockout/latest_competition")
    Observable<CompetitionInfo> latestCompetition(@Query("profit_type") String profitType);

    /**
     * Posts to user_record with no request body; only the competition id is sent.
     */
    @POST("/knockout/competitions/{competition_id}/user_record")
    Observable<KnockoutRecord> initUserRecord(@Path("competition_id") String competitionId);

    /**
     * Sends the patch as the request body through the Retrofit converter. For example,
     * KnockoutCompetitionsPatch.create(KnockoutCompetitionsPatch.STATUS_END) carries status 2.
     */
    @PATCH("/knockout/competitions/{competition_id}/user_record")
    Observable<KnockoutRecord> patchUserRecord(@Path("competition_id") String competitionId, @Body KnockoutCompetitionsPatch body);

    /**
     * 查询擂台赛记录
     */
    @GET("/knockout/competitions/{competition_id}/user_record")
    Observable<KnockoutRecord> getUserRecord(@Path("competition_id") String competitionId);

    /**
     * 获得复活卡数量
     */
    @GET("/knockout/resurgence_card_count")
    Observable<ReviveCardCount> getReviveCardCount();

    /**
     * Reads the competition result for the given id with a plain GET and no query parameters.
     */
    @GET("/knockout/competitions/{competition_id}/result")
    Observable<CompetitionResult> getCompetitionResult(@Path("competition_id") String competitionId);

    /**
     * 擂台赛 - 抽奖
     */
    @POST("/knockout/competitions/{competition_id}/lotteries")
    Observable<Lottery> getLottery(@Path("competition_id") String competitionId);

    /**
     * 擂台赛 - 抽奖绑定币
     */
    @POST("/knockout/competitions/{competition_id}/lotteries_bind_coin")
    Observable<Lottery> getLotteryCoin(@Path("competition_id") String competitionId);

    /**
     * 获取 擂台赛 每轮结果
     */
    @GET("/knockout/competitions/{competition_id}/fights/{fight_id}/result")
    Observable<KnockoutRecord> knockoutFightResult(@Path("competition_id") String competitionId, @Path("fight_id") long fight_id);

    /**
     * 获取总奖池 中奖名单
     */
    @GET("/knockout/total_prize_rank")
    Observable<List<PrizeRankData>> getTotalPrizeRank(@Query("profit_type") String profitType);

    /**
     * 获取擂台赛 周榜
     */
    @GET("/knockout/week_prize_rank")
    Observable<WeekPrizeRankData> getWeekPrizeRank(@Query("page") int page, @Query("profit_type") String profitType);

    /**
     * 获取擂台赛我的奖励
     */
    @GET("/knockout/user_total_prize")
    Observable<UserTotalPrize> getUserTotalPrize(@Query("profit_type") String profitType);

    /**
     * 获取我的擂台赛周奖励
     */
    @GET("/knockout/user_week_prize")
    Observable<UserWeekPrize> getUserWeekPrize(@Query("profit_type") String profitType);

}
