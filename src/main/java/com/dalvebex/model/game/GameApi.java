/*
 * Declares the Retrofit HTTP endpoints for games: catalog lists; single, fight, multi and
 * collaboration rankings and scores; level and experience updates; promotion slots; and links
 * between game rooms and voice rooms. Every method returns an RxJava 1 Observable, so the Retrofit
 * instance that builds this interface needs an RxJava call adapter. Paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL instead of appending them to its path.
 * Methods marked with the Auth-Type header send that header value, and the rest send none from
 * here.
 */
package com.dalvebex.model.game;

import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.game.types.CollaborationPersonalItemInfo;
import com.dalvebex.model.game.types.CollaborationTotalRankInfo;
import com.dalvebex.model.game.types.LevelResult;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.game.types.TotalRankInfo;
import com.dalvebex.model.game.types.TotalRankItemData;
import com.dalvebex.model.game.types.UserTalent;
import com.dalvebex.model.home_meet.MeetInfo;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameApi {

    String GAME_ID = "game_id";

    @GET("/homepage/games")
    @Headers("Auth-Type:Basic")
    Observable<PageGameInfo> getAllGames();

    /**
     * display_space is passed through as given, and a null value makes Retrofit leave the query
     * parameter out.
     */
    @GET("/games/single_list")
    @Headers("Auth-Type:Basic")
    Observable<List<GameInfo>> getSingleGames(@Query("display_space") String displayPosition);

    @GET("/games/double_list")
    @Headers("Auth-Type:Basic")
    Observable<List<GameInfo>> getDoubleGames(@Query("display_space") String displayPosition);

    @GET("/games/{game_id}/single_game_rank")
    Observable<GameRankData> getSingleGameRankById(@Path(GAME_ID) String gameId);

    /**
     * The total rankings come from three mode-specific paths (double uses fight_total_rank) but
     * share the TotalRankInfo shape.
     */
    @GET("/games/double/{game_id}/fight_total_rank")
    Observable<TotalRankInfo> getDoubleTotalRank(@Path(GAME_ID) String gameId);

    @GET("/games/single/{game_id}/single_total_rank")
    Observable<TotalRankInfo> getSingleTotalRank(@Path(GAME_ID) String gameId);

    @GET("/games/multi/{game_id}/multi_total_rank")
    Observable<TotalRankInfo> getMultiTotalRank(@Path(GAME_ID) String gameId);

    /**
     * Paged period rankings send page as a decimal query value, so page 2 becomes page=2.
     */
    @GET("/games/single/{game_id}/single_rank")
    Observable<TalentRankInfo> getSingleDaysRank(@Path(GAME_ID) String gameId, @Query("page") int page);

    @GET("/games/double/{game_id}/fight_rank")
    Observable<TalentRankInfo> getDoubleDaysRank(@Path(GAME_ID) String gameId, @Query("page") int page);

    @GET("/games/multi/{game_id}/multi_rank")
    Observable<TalentRankInfo> getMultiDaysRank(@Path(GAME_ID) String gameId, @Query("page") int page);

    /**
     * Unlike the mode-specific rankings, the talent rankings take a period_type string instead of
     * a page number, and the total variant returns a bare list.
     */
    @GET("/games/{game_id}/talent_rank")
    Observable<TalentRankInfo> talentRank(@Path(GAME_ID) String gameId, @Query("period_type") String periodType);

    @GET("/games/{game_id}/talent_total_rank")
    Observable<List<TotalRankItemData>> talentTotalRank(@Path(GAME_ID) String gameId);

    @GET("/games/single/{game_id}/single_score")
    Observable<GameResultInfo> getUserScore(@Path(GAME_ID) String gameId);

    /**
     * Retrofit formats the float with String.valueOf, so a score of 85 is sent as score=85.0.
     */
    @GET("/games/single/{game_id}/single_level")
    @Headers("Auth-Type:Basic")
    Observable<LevelResult> getSingleLevel(@Path(GAME_ID) String gameId, @Query("score") float score);

    /**
     * Uses the same path as getUserScore, but with PATCH and a GamePatchInfo body serialized by
     * the configured converter.
     */
    @PATCH("/games/single/{game_id}/single_score")
    Observable<GameResultInfo> patchUserScore(@Path(GAME_ID) String gameId, @Body GamePatchInfo patchInfo);

    @GET("/games/double/{game_id}/fight_score")
    Observable<UserTalent> userTalent(@Path(GAME_ID) String gameId);

    @GET("/games/multi/{game_id}/multi_score")
    Observable<UserTalent> multiTalent(@Path(GAME_ID) String gameId);

    @GET("/discussion_groups/{game_id}/relation_discussion_group")
    Observable<DiscussionGroupInfo> getRelationDiscussion(@Path(GAME_ID) String gameId);

    @POST("/fights/watch_video")
    @FormUrlEncoded
    Observable<GameLevelInfo> updateGameExpierence(@Field("fight_id") String fightId);

    @PATCH("/games/single/{gameId}/watch_video")
    Observable<GameLevelInfo> updateSingleGameExpierence(@Path("gameId") String gameId, @Query("level") String level);

    /**
     * All three promotion calls send the same platform, city and network triple; put_game returns
     * one PromotionGame, while the page endpoints return lists.
     */
    @GET("/promotion/put_game")
    Observable<PromotionGame> getPromotionGame(
            @Query("platform") int platform,
            @Query("city") String city,
            @Query("network") String network);


    @GET("/promotion/page_games")
    @Headers("Auth-Type:Basic")
    Observable<List<PromotionGame>> getPromotionPageGame(
            @Query("platform") int platform,
            @Query("city") String city,
            @Query("network") String network);


    @GET("/promotion/page_more_games")
    @Headers("Auth-Type:Basic")
    Observable<List<PromotionGame>> getPromotionPageMore(
            @Query("platform") int platform,
            @Query("city") String city,
            @Query("network") String network);


    @GET("/meet/game_info")
    Observable<MeetInfo> getMeetInfo();

    @GET("/games/update_timestamp")
    @Headers("Auth-Type:Basic")
    Observable<GameUpdateTimestamp> getGameUpdateTimestamp(@Query("game_id") String game_id);

    @GET("/games/lock_games")
    Observable<List<GameInfo>> getLockGames();

    @GET("/voice_rooms/{game_id}/{game_room_id}")
    Observable<GameRoomInfo> getGameRoomInfo(@Path(GAME_ID) String gameId, @Path("game_room_id") String gameRoomId);

    /**
     * 合并游戏房间, 把游戏房间挂载到语音房
     */
    @POST("/voice_rooms/{game_id}/{game_room_id}/merge")
    @FormUrlEncoded
    Observable<Object> mergeGameRoomInfo(@Path(GAME_ID) String gameId, @Path("game_room_id") String gameRoomId,
                                   @Field("live_room_id") long liveRoomId);

    /**
     * 把游戏房间从语音房中脱离
     */
    @POST("/voice_rooms/{game_id}/{game_room_id}/split")
    Observable<Object> splitGameRoomInfo(@Path(GAME_ID) String gameId, @Path("game_room_id") String gameRoomId);

    /**
     * The room id and round id are long form fields, and result is sent as the given string.
     */
    @POST("/games/multi/{game_id}/result")
    @FormUrlEncoded
    Observable<Object> multiResult(@Path(GAME_ID) String gameId, @Field("game_room_id") long game_room_id, @Field("round_id") long round_id, @Field("result") String result);

    @GET("/games/double/{game_id}/collaboration_rank")
    Observable<CollaborationTotalRankInfo> getCollaborationDaysRank(@Path(GAME_ID) String gameId, @Query("page") int page);

    @GET("/games/double/{game_id}/collaboration_personal_rank")
    Observable<CollaborationPersonalItemInfo> getCollaborationPersonalRank(@Path(GAME_ID) String gameId);

    /**
     * 协作游戏的用户积分
     */
    @GET("/games/double/{game_id}/collaboration_score")
    Observable<CollaborationResult> getCollaborationScore(@Path(GAME_ID) String gameId);

}
