/*
 * Declares the HTTP endpoints for live and party rooms, for Retrofit to turn into a working
 * client. The endpoints cover seats, room creation and state, room lists and recommendations,
 * gifts, party games, danmu, PK, passwords and audio upload. ScreenLiveModule passes this
 * interface to Retrofit.create. Each method returns an RxJava Observable that runs its request
 * when subscribed and emits the converted response body. Placeholders in the path are filled from
 * @Path arguments and @Query arguments are appended to the URL. Methods marked @FormUrlEncoded
 * send their @Field or @FieldMap values as a form body.
 */
package com.dalvebex.model.game_live;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.common.LiveEndReward;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game_live.types.RoomListInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.RoomPointRankDataNew;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ScreenLiveApi {

    @GET("/common/lively_market_entry")
    Observable<MarketInfo> initMarket();

    /**
     * The Auth-Type: Basic header is fixed and added to every call of this method; other methods
     * carrying it work the same way.
     */
    @GET("/rooms/{room_id}/seats")
    @Headers({"Auth-Type:Basic"})
    Observable<ChatInfo> initChatInfo(@Path("room_id") long roomId);

    @GET("/rooms/{room_id}/access_token")
    Observable<AgoraTokenInfo> getAgoraTokenInfo(@Path("room_id") long roomId);

    /**
     * PatchSeatParams is serialized by Retrofit's configured converter as the whole request body,
     * while the room and seat go in the path.
     */
    @PATCH("/rooms/{room_id}/seat/{seat_id}")
    Observable<SeatInfo> updateSeatInfo(@Path("room_id") long roomId, @Path("seat_id") String seatId,
                                        @Body PatchSeatParams body);

    /**
     * Unlike most methods here, roomId is a String, so callers holding a long must convert it
     * first.
     */
    @PATCH("/rooms/{room_id}")
    Observable<LiveEndReward> patchRoom(@Path("room_id") String roomId, @Body PatchRoomParams body);

    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value with an
     * exception before sending. The device id travels in the query string, not in the form body.
     */
    @POST("/rooms")
    @FormUrlEncoded
    Observable<RoomInfo> create(@FieldMap Map<String, Object> params, @Query("shumei_device_id") String shumeiDeviceId);

    @POST("/rooms/{room_id}/recovery")
    Observable<BooleanResult> roomRecovery(@Path("room_id") long roomId);

    @POST("/rooms/{room_id}/reduction")
    Observable<BooleanResult> roomReduction(@Path("room_id") long roomId);

    /**
     * The response type is Object, so callers can only check success or failure, not read fields.
     */
    @POST("/rooms/{room_id}/kick/{uid}")
    Observable<Object> kickUser(@Path("room_id") long roomId, @Path("uid") long uid);

    /**
     * Boxed Float lets a caller pass null, and Retrofit then leaves that query parameter out
     * instead of sending a value.
     */
    @GET("/rooms")
    Observable<List<RoomSummary>> getRoomSummaryList(@Query("lat") Float lat,
                                                     @Query("lon") Float lon);

    @GET("/common/live_rooms")
    @Headers({"Auth-Type:Basic"})
    Observable<List<RoomSummary>> getLiveRooms();

    /**
     * Each vararg element is sent as its own room_ids[] parameter, so ids "1","2" give
     * room_ids[]=1&room_ids[]=2; an empty call sends none.
     */
    @GET("/rooms/batch_info")
    @Headers({"Auth-Type:Basic"})
    Observable<List<RoomInfo>> getRoomBatchInfo(@Query("room_ids[]") String... roomIds);

    @PATCH("/rooms/{room_id}/seat_up")
    Observable<SeatInfo> onVoice(@Path("room_id") long roomId);

    @GET("/rooms/recommendations")
    Observable<List<RoomInfo>> getRecommendRooms();

    @GET("/rooms/{room_id}")
    @Headers("Auth-Type:Basic")
    Observable<RoomInfo> getRoomInfo(@Path("room_id") String roomId);

    /**
     * Has the same name as the next method, but with no argument it calls a different endpoint
     * without Auth-Type.
     */
    @GET("/promotion/im_room")
    Observable<RoomInfo> randomRoomInfo();

    @GET("/rooms/random_info")
    @Headers("Auth-Type:Basic")
    Observable<RoomInfo> randomRoomInfo(@Query("current_room_id") long currentRoomId);

    /**
     * The count query limits how many rooms the server returns, and current_room_id is passed so
     * the server knows the caller's present room.
     */
    @GET("/rooms/batch_random_info")
    @Headers("Auth-Type:Basic")
    Observable<List<RoomInfo>> randomRoomInfos(@Query("current_room_id") long currentRoomId, @Query("count") int count);

    @GET("/common/user_live_room_info")
    Observable<MyLiveInfo> checkMyLive();

    /**
     * A null count is left out of the query, leaving the number of ranks to the server.
     */
    @GET("/rooms/{room_id}/gift_rank")
    @Headers("Auth-Type:Basic")
    Observable<GiftRankInfo> getRoomGiftRank(@Path("room_id") long roomId, @Query("count") Integer count);

    /**
     * The target user goes in the query string even though this is a PATCH, and the call has no
     * body.
     */
    @PATCH("/rooms/{room_id}/invite_seat_c")
    Observable<Object> inviteC(@Path("room_id") long roomId, @Query("seat_uid") long seatUid);

    @PATCH("/rooms/{room_id}/kick_seat_c")
    Observable<Object> removeC(@Path("room_id") long roomId, @Query("seat_uid") long seatUid);

    /**
     * Every array element becomes a uids[] parameter. ScreenLiveRepo.checkLive splits larger
     * arrays into batches of 20 before calling this.
     */
    @GET("/rooms/user_check")
    Observable<List<LiveCheckResult>> checkLive(@Query("uids[]") long[] uids);

    /**
     * Null latitude or longitude drops that parameter, as in getRoomSummaryList.
     */
    @GET("/common/live_rooms_new")
    Observable<RoomListInfo> getRoomListNew(@Query("lat") Float latitude, @Query("lon") Float longitude);

    @GET("/common/live_rooms_banner_new")
    Observable<List<OperationalActivities>> getHeaderBanners();

    @GET("/rooms/pk_rank_info")
    Observable<WebPkInfo> getWebPkInfo();

    @GET("/rooms/party/theme")
    Observable<List<LivePartyThemeInfo>> getThemeList();

    @GET("/rooms/party/theme/bag")
    Observable<List<LivePartyThemeInfo>> getExclusiveThemeList();

    /**
     * The bag record id is sent as a form field, while the room id stays in the path.
     */
    @POST("/rooms/{room_id}/online_lucky_bag")
    @FormUrlEncoded
    Observable<BooleanResult> pickLuckyBag(@Path("room_id") long roomId, @Field("bag_record_id") long bagRecordId);

    @GET("/recommendations/rooms/party")
    Observable<List<RoomInfo>> getRecomdParty();

    @GET("/rooms/holiday_message_config")
    @Headers("Auth-Type:Basic")
    Observable<FestivalData> getFestivalConfig();

    /**
     * The bag id is a String here and is placed in the path, unlike bagRecordId in pickLuckyBag.
     */
    @POST("/rooms/{room_id}/online_rewards/{bag_id}")
    Observable<PickUpRewardInfo> pickUpRoomReward(@Path("room_id") long roomId, @Path("bag_id") String id);

    @POST("/rooms/{room_id}/enter")
    Observable<OftenOnLookResult> getIsOftenOnLook(@Path("room_id") long roomId);

    /**
     * The target user is sent as form field target_uid for the room given in the path.
     */
    @FormUrlEncoded
    @POST("/rooms/{room_id}/online_rewards/voice_star")
    Observable<BooleanResult> starVoice(@Path("room_id") long roomId, @Field("target_uid") long targetId);

    /**
     * This method and the next two share the guess_word path and differ only by suffix and method;
     * none of them send a body.
     */
    @POST("/rooms/party/{room_id}/guess_word")
    Observable<BooleanResult> createGuessWord(@Path("room_id") long roomId);

    @POST("/rooms/party/{room_id}/guess_word/break")
    Observable<BooleanResult> breakGuessWord(@Path("room_id") long roomId);

    @GET("/rooms/party/{roomId}/guess_word")
    Observable<List<GuessWordPlayer>> initGuessWord(@Path("roomId") long roomId);

    @POST("/rooms/{roomId}/feed_square/recommendation")
    Observable<RecommendTimes> recommendMyRoom(@Path("roomId") long roomId);

    @GET("/rooms/{roomId}/feed_square/recommendation_times")
    Observable<RecommendTimes> getCanRecommendTimes(@Path("roomId") long roomId);

    /**
     * uids are sent as repeated uids[] fields, and isAllSeat is a plain int flag passed as is.
     */
    @FormUrlEncoded
    @POST("/rooms/{room_id}/backpack_rings")
    Observable<BooleanResult> giveRingGifts(
            @Path("room_id") long roomId,
            @Field("uids[]") long[] uids,
            @Field("ring_id") String ringId,
            @Field("is_all_seat") int isAllSeat
    );

    /**
     * 发送幸运礼物
     *
     * @param roomId          房间ID
     * @param toUids          接受礼物者的ID
     * @param giftId          礼物ID
     * @param isAllSeat       是否是全麦
     */
    @FormUrlEncoded
    @POST("/rooms/{roomId}/lucky_gifts")
    Observable<AllSeatLuckyGiftResult> sendAllLuckyGift(
            @Path("roomId") long roomId,
            @Field("gift_id") String giftId,
            @Field("uids[]") long[] toUids,
            @Field("channel") String channel,
            @Field("is_all_seat") int isAllSeat
    );

    /**
     * 发送礼物
     *
     * @param roomId    房间ID
     * @param uIds      接受礼物者的ID
     * @param giftId    礼物ID
     * @param isAllSeat 是否是全麦
     */
    @FormUrlEncoded
    @POST("/rooms/{room_id}/gifts")
    Observable<BooleanResult> sendAllSeatGifts(
            @Path("room_id") long roomId,
            @Field("uids[]") long[] uIds,
            @Field("gift_id") String giftId,
            @Field("channel") String channel,
            @Field("is_all_seat") int isAllSeat
    );

    /**
     * This method, guessSuccess and nextWord send the same room, order and word and differ only in
     * the last path segment.
     */
    @FormUrlEncoded
    @POST("/rooms/party/{room_id}/guess_word/{order}/reveal_word")
    Observable<BooleanResult> revealWord(
            @Path("room_id") long roomId,
            @Path("order") int order,
            @Field("word") String word
    );

    @FormUrlEncoded
    @POST("/rooms/party/{room_id}/guess_word/{order}/guess_success")
    Observable<BooleanResult> guessSuccess(
            @Path("room_id") long roomId,
            @Path("order") int order,
            @Field("word") String word
    );

    @FormUrlEncoded
    @POST("/rooms/party/{room_id}/guess_word/{order}/skip_word")
    Observable<BooleanResult> nextWord(
            @Path("room_id") long roomId,
            @Path("order") int order,
            @Field("word") String word
    );

    @POST("/rooms/party/{room_id}/guess_word/{order}/skip")
    Observable<BooleanResult> nextPeople(
            @Path("room_id") long roomId,
            @Path("order") int order
    );

    @FormUrlEncoded
    @POST("/rooms/party/{roomId}/emotion_game")
    Observable<BooleanResult> sendProp(
            @Path("roomId") long roomId,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("/rooms/party/{roomId}/danmu")
    Observable<BooleanResult> sendPartyDanmu(
            @Path("roomId") long roomId,
            @Field("theme_id") String themeId,
            @Field("danmu_txt") String danmuTxt,
            @Field("theme_type") String themeType
    );

    /**
     * Like nextPeople, it sends no body and so is not form-encoded.
     */
    @POST("/rooms/party/{roomId}/red_envelope_rain")
    Observable<BooleanResult> sendRedEnvelopeRain(
            @Path("roomId") long roomId
    );

    /**
     * Sends the count tied to one red envelope rain, identified by redEnvelopeRainId.
     */
    @FormUrlEncoded
    @POST("/rooms/party/{roomId}/red_envelope_rain/data")
    Observable<BooleanResult> updateRedEnvelopeCount(
            @Path("roomId") long roomId,
            @Field("redenvelope_rain_id") long redEnvelopeRainId,
            @Field("count") int count
    );

    /**
     * Same fields as sendPartyDanmu but without a room, posted to a common endpoint.
     */
    @FormUrlEncoded
    @POST("/common/home_danmu")
    Observable<BooleanResult> sendMeetDanmu(
            @Field("theme_id") String themeId,
            @Field("danmu_txt") String danmuTxt,
            @Field("theme_type") String themeType
    );

    @POST("/rooms/{room_id}/password/close")
    Observable<Object> clearPassword(
            @Path("room_id") long roomId
    );

    /**
     * The password is posted as a form field; clearPassword above removes it with no body.
     */
    @FormUrlEncoded
    @POST("/rooms/{room_id}/password")
    Observable<Object> setPassword(
            @Path("room_id") long roomId,
            @Field("password") String password
    );

    /**
     * Takes the same map and device id handling as create but posts to the star room endpoint.
     */
    @FormUrlEncoded
    @POST("/rooms/star_room")
    Observable<RoomInfo> createStar(@FieldMap Map<String, Object> params, @Query("shumei_device_id") String shumeiDeviceId);

    @FormUrlEncoded
    @POST("/rooms/{room_id}/manager")
    Observable<BooleanResult> setManager(
            @Path("room_id") long roomId,
            @Field("uid") long uid
    );

    @GET("/rooms/party/danmu_theme")
    Observable<List<DanmuStyleInfo>> getDanmuStyleInfo();

    @GET("/rooms/party/danmu_theme/bag")
    Observable<List<DanmuStyleInfo>> getBagStyleInfo();

    @POST("/rooms/party/{roomId}/undercover/start")
    Observable<BooleanResult> createUndercover(@Path("roomId") long roomId);

    @POST("/rooms/party/{roomId}/undercover/skip")
    Observable<BooleanResult> passSpeaking(@Path("roomId") long roomId);

    @FormUrlEncoded
    @POST("/rooms/party/{roomId}/undercover/vote")
    Observable<BooleanResult> undercoverVote(@Path("roomId") long roomId, @Field("order") int order);

    @POST("/rooms/party/{roomId}/undercover/break")
    Observable<BooleanResult> breakUndercover(@Path("roomId") long roomId);

    /**
     * Overloaded with the next method; this one names no room, the other puts a room id in the
     * path.
     */
    @POST("/games/undercover")
    Observable<PartyGameRoomInfo> undercoverRoomInfo();

    @POST("/games/undercover/{room_id}")
    Observable<PartyGameRoomInfo> undercoverRoomInfo(@Path("room_id") long roomId);

    @POST("/rooms/party/{roomId}/sing")
    Observable<BooleanResult> createSing(@Path("roomId") long roomId);

    @POST("/rooms/party/{roomId}/sing/end")
    Observable<BooleanResult> endSing(@Path("roomId") long roomId);

    /**
     * timeDuration is sent as the time_duration form field unchanged; no unit is applied here.
     */
    @FormUrlEncoded
    @POST("/rooms/{roomId}/room_gift_fight")
    Observable<BooleanResult> createPk(
            @Path("roomId") long roomId,
            @Field("title") String title,
            @Field("time_duration") int timeDuration
    );

    @POST("/rooms/{roomId}/room_gift_fight/clear_score")
    Observable<BooleanResult> clearPkScore(@Path("roomId") long roomId);

    @POST("/rooms/{roomId}/room_gift_fight/end")
    Observable<BooleanResult> endPk(@Path("roomId") long roomId);

    @GET("/rooms/{room_id}/point_rank_new")
    Observable<RoomPointRankDataNew> getRoomPointRank(
            @Path("room_id") long roomId
    );


    /**
     * Both the call type and the target uid are path segments, so a type containing a slash would
     * change the URL.
     */
    @POST("/rooms/party/{room_id}/sing/{call_type}/{to_uid}")
    Observable<Gift> call(@Path("room_id") long roomId, @Path("call_type") String type, @Path("to_uid") long toUID);

    @GET("/rooms/party/danmu_theme/inspiration_reply")
    Observable<List<String>> getAiReply();

    /**
     * The song id goes in the path alongside the room id, and the result arrives as a
     * PartySongSnatchResult.
     */
    @POST("/rooms/party/{roomId}/sing/snatch/{songId}")
    Observable<PartySongSnatchResult> snatch(@Path("roomId") long roomId, @Path("songId") long songId);

    /**
     * 录音开始
     */
    @POST("/rooms/party/{roomId}/sing/audio_start/{songId}")
    Observable<BooleanResult> recordStart(@Path("roomId") long roomId, @Path("songId") long songId);

    /**
     * 录音结束后,导给后台
     */
    @Multipart
    @POST("/rooms/party/{roomId}/sing/audio_upload/{songId}")
    Observable<BooleanResult> audioUpload(@Path("roomId") long roomId,
                                          @Part MultipartBody.Part audio,
                                          @Path("songId") long songId);

    /**
     * 购买派对主题
     */
    @FormUrlEncoded
    @POST("/rooms/party/theme/buy")
    Observable<Object> buyPartyTheme(@Field("theme_id") String themeId);


    /**
     * roomId is a boxed Long, so null leaves the room_id field out. giftId is an int here where
     * other gift calls take a String.
     */
    @FormUrlEncoded
    @POST("/users/multi_backpack_gifts")
    Observable<BooleanResult> giveMultiBackpackGifts(
            @Field("room_id") Long roomId,
            @Field("uids[]") long[] uIds,
            @Field("gift_id") int giftId,
            @Field("is_all_seat") int isAllSeat
    );
}
