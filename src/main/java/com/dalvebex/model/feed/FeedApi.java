package com.dalvebex.model.feed;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the feeds: lists, details, stars, comments, tags, frames and voice cards.
 */
public interface FeedApi {

    @GET("/feeds/users/{uid}")
    Observable<SomeoneFeeds> getFeeds(@Path("uid") long uid, @Query("uniq_id") String uniqId);

    @GET("/feeds/following")
    Observable<SomeoneFeeds> getFollowingFeeds(@Query("uid") long uid, @Query("uniq_id") String uniqId);

    @GET("/feeds/following/recommendations")
    Observable<SomeoneFeeds> getFollowingRecommendFeeds();

    @GET("/feeds/recommended_users")
    Observable<List<FeedBusinessUser>> getFeedRecommends(@Query("lat") Float lat, @Query("lon") Float lon);

    @GET("/feeds/recommendations")
    Observable<List<String>> getRecommendFeeds(@Query("lat") Float lat, @Query("lon") Float lon);

    @GET("/feeds/recommendations/basic")
    Observable<List<String>> getRecommendFeedsBasic(@Query("lat") Float lat, @Query("lon") Float lon);

    @GET("/feeds/super")
    Observable<List<String>> getSuperFeeds(@Query("time_line") int timeLine);

    @GET("/feeds/multiple")
    Observable<SomeoneFeeds> multipleFeedInfo(@Query("uniq_ids[]") String[] uniqIds);

    @GET("/feeds/multiple/basic")
    Observable<SomeoneFeeds> multipleFeedInfoBasic(@Query("uniq_ids[]") String[] uniqIds);

    @GET("/feeds/{uniq_id}")
    Observable<FeedDetailInfo> getFeed(@Path("uniq_id") String uniqId);

    @DELETE("/feeds/{uniq_id}")
    Observable<BooleanResult> deleteFeed(@Path("uniq_id") String uniqId);

    @GET("/feeds/count/{uid}")
    Observable<FeedsCount> getFeedsCount(@Path("uid") long uid);

    @POST("/feeds/{uniq_id}/stars")
    Observable<BooleanResult> starFeed(@Path("uniq_id") String uniqId);

    @DELETE("/feeds/{uniq_id}/stars")
    Observable<BooleanResult> unStarFeed(@Path("uniq_id") String uniqId);

    @GET("/feeds/{uniq_id}/stars")
    Observable<List<Long>> getFeedStarList(@Path("uniq_id") String uniqId);

    @GET("/feeds/{uniq_id}/gifts")
    Observable<List<FeedGift>> getFeedGifts(@Path("uniq_id") String uniqId);

    @FormUrlEncoded
    @POST("/feeds/{uniq_id}/comments")
    Observable<FeedComment> comment(@Path("uniq_id") String uniqId,
                                    @Field("content") String content,
                                    @Field("feed_comment_id") Long feedCommentId,
                                    @Field("to_uid") Long toUid,
                                    @Field("at_list") String atList,
                                    @Field("location") Float location);

    /**
     * A gif comment; gifData is the GifInfo as JSON.
     */
    @FormUrlEncoded
    @POST("/feeds/{uniq_id}/comments")
    Observable<FeedComment> comment(@Path("uniq_id") String uniqId, @Field("gif_data") String gifData);

    /**
     * A voice comment with its recording.
     */
    @Multipart
    @POST("/feeds/{uniq_id}/comments")
    Observable<FeedComment> comment(@Path("uniq_id") String uniqId,
                                    @Part MultipartBody.Part voiceFile,
                                    @Query("voice_second") Integer voiceSecond,
                                    @Query("feed_comment_id") Long feedCommentId,
                                    @Query("to_uid") Long toUid);

    @DELETE("/feeds/{uniq_id}/comments/{comment_id}")
    Observable<BooleanResult> deleteComment(@Path("uniq_id") String uniqId, @Path("comment_id") long commentId);

    @Multipart
    @POST("/feeds")
    Observable<FeedInfo> createFeed(@PartMap Map<String, RequestBody> params,
                                    @Query("pic_1_scale") float picScale,
                                    @Query("lat") Float lat,
                                    @Query("lon") Float lon,
                                    @Query("type") int type,
                                    @Query("is_super") int isSuper,
                                    @Query("tag_ids[]") List<Long> tagIds);

    @Multipart
    @POST("/feeds")
    Observable<FeedInfo> createSuperFeed(@PartMap Map<String, RequestBody> params,
                                         @Query("type") int type,
                                         @Query("lat") Float lat,
                                         @Query("lon") Float lon,
                                         @Query("is_super") int isSuper,
                                         @Query("tag_ids[]") List<Long> tagIds);

    @Multipart
    @POST("/feeds")
    Observable<FeedInfo> createVoiceFeed(@PartMap Map<String, RequestBody> params,
                                         @Query("type") int type,
                                         @Query("song_card_id") long songCardId,
                                         @Query("song_card_voice_text") String songCardVoiceText,
                                         @Query("lat") Float lat,
                                         @Query("lon") Float lon,
                                         @Query("tag_ids[]") List<Long> tagIds);

    @Multipart
    @POST("/feeds")
    Observable<FeedInfo> createVoiceFeed(@PartMap Map<String, RequestBody> params,
                                         @Query("pic_1_scale") float picScale,
                                         @Query("lat") Float lat,
                                         @Query("lon") Float lon,
                                         @Query("type") int type,
                                         @Query("song_card_id") long songCardId,
                                         @Query("song_card_voice_text") String songCardVoiceText,
                                         @Query("tag_ids[]") List<Long> tagIds);

    @Multipart
    @POST("/feeds/live_voice")
    Observable<FeedInfo> liveVoiceFeed(@Query("uid") long uid,
                                       @Query("song_id") String songId,
                                       @PartMap Map<String, RequestBody> params,
                                       @Query("song_card_id") long songCardId,
                                       @Query("song_card_voice_text") String songCardVoiceText,
                                       @Query("is_robot") int isRobot);

    /**
     * Same speech gateway call as {@link com.dalvebex.model.common.CommonApi#recognize}.
     */
    @Headers({
            "Content-type:application/octet-stream",
            "Host:nls-gateway.cn-shanghai.aliyuncs.com",
            "Auth-Type:Other"})
    @POST("stream/v1/asr")
    Observable<FeedVoiceRecognizeResult> recognize(
            @Query("appkey") String appkey,
            @Query("enable_punctuation_prediction") boolean punctuationPrediction,
            @Header("X-NLS-Token") String token,
            @Header("Content-Length") long length,
            @Body RequestBody requestBody
    );

    @GET("/feeds/tags/recommendations")
    Observable<List<TagInfo>> getRecommendFeedTags();

    @GET("/feeds/tags/hot")
    Observable<List<TagInfo>> getHotFeedTags();

    @GET("/feeds/tags/search")
    Observable<SearchTagResult> searchFeedTags(@Query("title") String title);

    @FormUrlEncoded
    @POST("/feeds/tags")
    Observable<TagInfo> createFeedTag(@Field("title") String title);

    @GET("/feeds/tags/{tag_id}/feeds")
    Observable<TagFeedResult> getTagFeeds(@Path("tag_id") long tagId);

    @GET("/feeds/rooms/recommendations")
    Observable<List<RecommendRoomInfo>> getRecommendRooms();

    @GET("/feeds/rooms")
    Observable<List<RoomInfo>> getAllRecommendRooms(@Query("source") String source);

    @GET("/feeds/free_count")
    Observable<FeedCountInfo> getFreeCount();

    @GET("/feeds/super/left_count")
    Observable<SuperFeedLeftCount> getSuperFeedLeftCount();

    @GET("/feeds/frames/super")
    Observable<List<FeedFrame>> getSuperFeedFrames();

    @GET("/feeds/frames/mine")
    Observable<List<FeedFrame>> getMyFrames();

    @FormUrlEncoded
    @POST("/feeds/frames")
    Observable<FeedFrame> buyFeedFrame(@Field("frame_name") String frameName);

    @FormUrlEncoded
    @POST("/feeds/frames")
    Observable<FeedFrame> buyFeedFrame(@Field("frame_name") String frameName, @Field("pay_type") String payType);

    @GET("/feeds/voice_cards")
    Observable<List<VoiceCardInfo>> getVoiceCards(@Query("tag") String tag);

    @GET("/feeds/voice_cards/tags")
    Observable<List<String>> getVoiceCardTags();

    @GET("/feeds/voice_cards/{id}")
    Observable<VoiceCardInfo> getVoiceCardById(@Path("id") String id);
}
