package com.dalvebex.model.user_info;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.common.YzhInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.ApiUser;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.MarriageData;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.user_info.types.VoiceChatPrice;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints for other users' profiles and what hangs on them.
 */
public interface UserInfoApi {

    @GET("/users/{uid}")
    Observable<ApiUser> userInfo(@Path("uid") long uid);

    /**
     * Profiles of several users at once.
     */
    @GET("/users")
    Observable<List<ApiUser>> multipleUserInfo(@Query("uids[]") long[] uids);

    @GET("/users/search")
    Observable<ApiUser> searchUser(@Query("username") String username);

    @FormUrlEncoded
    @PUT("/users/{uid}/remarks/{to_uid}")
    Observable<BooleanResult> updateUserRemark(@Path("uid") long uid, @Path("to_uid") long toUid,
            @Field("remark") String remark);

    @GET("/users/{uid}/follow_count")
    Observable<FollowCountResult> getFollowCount(@Path("uid") long uid);

    @GET("/users/{uid}/tags")
    Observable<UserTags> getUserTags(@Path("uid") long uid);

    @PUT("/users/{uid}/tags")
    Observable<BooleanResult> updateUserTags(@Path("uid") long uid, @Body UserTags userTags);

    @GET("/users/{uid}/gift_rank")
    Observable<GiftRankInfo> getGiftRank(@Path("uid") long uid, @Query("count") int count);

    @GET("/users/{uid}/dressing_score")
    Observable<DressScoreData> getDressingScore(@Path("uid") long uid);

    @GET("/users/{uid}/family")
    Observable<UserFamilyInfo> getUserFamily(@Path("uid") long uid);

    @GET("/users/{uid}/cp")
    Observable<CpUserInfo> getCpUser(@Path("uid") long uid);

    @GET("/users/{uid}/cp_coins")
    Observable<UserCoin> getMyCpCoins(@Path("uid") long uid);

    @GET("/users/{uid}/voice_chat_price")
    Observable<VoiceChatPrice> voiceChatPrice(@Path("uid") long uid);

    @GET("/users/{uid}/impressions")
    Observable<List<UserImpressionInfo>> getUserImpression(@Path("uid") long uid);

    @GET("/users/{uid}/impressions/history")
    Observable<List<UserImpressionInfo>> getUserHistoryImpression(@Path("uid") long uid);

    @FormUrlEncoded
    @POST("/users/{uid}/impressions")
    Observable<UserImpressionInfo> sendUserImpression(@Path("uid") long uid, @Field("color") String color,
            @Field("content") String content, @Field("effect") String effect);

    @DELETE("/users/{uid}/impressions/{id}")
    Observable<Object> deleteImpression(@Path("id") String id, @Path("uid") long uid);

    @GET("/impressions/config")
    Observable<ImpressionConfig> getImpressionConfig();

    @GET("/users/{uid}/relationship")
    Observable<UserRelationStatus> getUserRelationship(@Path("uid") long uid);

    @GET("/users/{uid}/relationships")
    Observable<List<UserRelationshipListData>> getUserRelationshipList(@Path("uid") long uid);

    @GET("/users/{uid}/relationships")
    Observable<List<UserRelationshipListData>> getUserRelationshipList(@Path("uid") long uid, @Query("count") int count);

    @FormUrlEncoded
    @POST("/users/{uid}/relationships")
    Observable<UserRelationApplyInfo> sendRelationship(@Path("uid") long uid, @Field("reason") String reason,
            @Field("avatar") String avatar);

    @GET("/users/marriages")
    Observable<MarriageData> getMarriageList();

    @GET("/users/charm")
    Observable<CharmInfo> getMyCharm();

    @GET("/users/{uid}/im_skins")
    Observable<UsingSkinInfo> getMyImSkinInfo(@Path("uid") long uid);

    @GET("/users/im_effect")
    Observable<ImEffectInfo> getMyImEffect();

    @GET("/users/live_effect")
    Observable<LiveEffectInfo> getMyLiveEffect();

    @GET("/users/room_guide_user")
    Observable<RoomGuideUser> getRoomGuideUser();

    @FormUrlEncoded
    @POST("/users/id_card")
    Observable<BooleanResult> postIdCardInfo(@Field("name") String name, @Field("id_card") String idCard);

    @POST("/users/yzh_sign_contract")
    Observable<BooleanResult> signContractUrl();

    @GET("/users/yzh_contract")
    Observable<YzhInfo> yzhContractUrl();

    @GET("/users/{uid}/latest_voice_feed")
    Observable<FeedInfo> getLatestVoiceFeed(@Path("uid") String uid);

    @FormUrlEncoded
    @POST("/users/match_heart")
    Observable<Object> sendMatchHeart(@Field("uid") String uid);

    @GET("/ai/match_card")
    Observable<AICardInfo> getAiMatchCard();

    @GET("/ai/{id}/replies")
    Observable<List<String>> getAiReply(@Path("id") String id);

    @FormUrlEncoded
    @POST("/ai/chat/start")
    Observable<AiResponse> startAiChat(@Field("type") String type);

    @FormUrlEncoded
    @POST("/ai/{id}/chat")
    Observable<AiResponse> aiChat(@Path("id") String id, @Field("content") String content);

    @GET("/voice_chat")
    Observable<Object> getVoiceChat();

    @PATCH("/voice_chat")
    Observable<Object> uploadVoiceChat();
}
