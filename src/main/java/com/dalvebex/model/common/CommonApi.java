package com.dalvebex.model.common;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.achievement.types.AchievementNoticeInfo;
import com.dalvebex.model.discussion_group.RewardInfo;
import com.dalvebex.model.feed.FeedVoiceRecognizeResult;
import com.dalvebex.model.game.GameLockResult;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.home_meet.MuyuCardInfo;
import com.dalvebex.model.home_meet.MuyuInfo;
import com.dalvebex.model.home_meet.UsingMuyuSkin;
import com.dalvebex.model.knockout.types.Lottery;
import com.dalvebex.model.user_info.AllImSkinInfo;
import com.dalvebex.model.user_info.types.BubbleBasicUser;
import com.dalvebex.model.user_info.types.UserExistenceResult;

import java.util.List;
import java.util.Map;

import l.d0;

import q.g_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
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

/**
 * Retrofit endpoint definitions. Every call returns g_2 and paths starting with "/" resolve
 * against the base URL of the Retrofit instance that builds this interface.
 */
public interface CommonApi {

    /**
     * The Auth-Type header is a plain request header here; whatever interprets Basic versus Other
     * sits outside this interface.
     */
    @GET("/common/danmu_styles")
    @Headers("Auth-Type:Basic")
    g_2<List<DanmuStyle>> danmuStyles();

    @GET("/common/game_page_top_entry_new")
    g_2<List<GamePageEntryConfig>> getGamePageEntry();

    @GET("/games/game_status")
    g_2<GameLockResult> getGameStatus();

    @GET("/homepage/config")
    @Headers("Auth-Type:Basic")
    g_2<GamePageConfig> getGameBanner();

    @POST("/common/app_start")
    g_2<AppStartConfig> appStart();

    @GET("/common/asr")
    g_2<TokenInfo> getToken();

    /**
     * Absolute URL bypasses the base URL, and Auth-Type:Other marks the call as going to a
     * third-party speech gateway instead of the app backend.
     */
    @Headers({
            "Content-type:application/octet-stream",
            "Host:nls-gateway.cn-shanghai.aliyuncs.com",
            "Auth-Type:Other"})
    @POST("https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/asr")
    g_2<FeedVoiceRecognizeResult> recognize(
            @Query("appkey") String appkey,
            @Query("enable_punctuation_prediction") boolean punctuationPrediction,
            @Header("X-NLS-Token") String token,
            @Header("Content-Length") long length,
            @Body d0 requestBody
    );

    @GET("/common/count")
    g_2<CommonUnread> getCommonUnread();

    @POST("/common/im")
    g_2<BooleanResult> registerIM();

    @POST("/common/yzh_sign_contract")
    g_2<BooleanResult> signContractUrl();

    @GET("/common/yzh_contract_status")
    g_2<YzhInfo> yzhContractUrl();

    @GET("/common/alipay_auth_str")
    g_2<AuthInfo> getAlipayAuthStr();

    /**
     * All three registration ids go in one form post, and Retrofit omits a form field whose value
     * is null.
     */
    @POST("/common/push")
    @FormUrlEncoded
    g_2<BooleanResult> uploadPushRegInfo(
        @Field("jpush_reg_id") String jpush,
        @Field("jpush_inhouse_reg_id") String jpushLocal,
        @Field("xm_reg_id") String xiaomi
    );

    @DELETE("/common/push")
    g_2<Object> deletePushRegInfo();

    @DELETE("/common/system_message_unread_count")
    g_2<Object> deleteSystemMessageUnread();

    @GET("/activity/gift_rank/yesterday/top")
    @Headers("Auth-Type:Basic")
    g_2<YesterdayStarUser> getYesterdayStar();

    @GET("/common/latest_version")
    @Headers("Auth-Type:Basic")
    g_2<VersionInfo> latestVersion(
            @Query("platform") String platform,
            @Query("version") String currentVersion,
            @Query("package") String packageName);

    /**
     * Phone and type go in the form body while the device id rides in the query string of the same
     * POST.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("/common/verification_code")
    g_2<BooleanResult> code(@Field("phone") String phone, @Field("type") String type, @Query("shumei_device_id") String shuMeiDeviceId);

    @GET("/common/phone_exists")
    @Headers("Auth-Type:Basic")
    g_2<UserExistenceResult> isPhoneBind(@Query("phone") String phone);

    /**
     * The overloads share one endpoint and differ only in whether group_id is sent.
     */
    @FormUrlEncoded
    @POST("/common/verify_img")
    g_2<VerifyResult> verifyImage(@Query("shumei_device_id") String shuMeiDeviceId, @Field("img_url") String imgUrl, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/common/verify_img")
    g_2<VerifyResult> verifyImage(@Query("shumei_device_id") String shuMeiDeviceId, @Field("img_url") String imgUrl, @Field("channel") String channel, @Field("group_id") String groupId);

    @FormUrlEncoded
    @POST("/common/verify_text")
    g_2<VerifyResult> verifyText(@Query("shumei_device_id") String shuMeiDeviceId, @Field("text") String text, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/common/verify_text")
    g_2<VerifyResult> verifyText(@Query("shumei_device_id") String shuMeiDeviceId, @Field("text") String text, @Field("channel") String channel, @Field("group_id") String groupId);

    /**
     * Same endpoint as verifyText, with receiver_uid added for private messages.
     */
    @FormUrlEncoded
    @POST("/common/verify_text")
    g_2<VerifyResult> verifyIMText(@Query("shumei_device_id") String shuMeiDeviceId, @Field("text") String text, @Field("channel") String channel, @Field("group_id") String groupId, @Field("receiver_uid") String receiverId);

    /**
     * FieldMap entries are sent as form fields, and Retrofit rejects a null key or value in the
     * map.
     */
    @FormUrlEncoded
    @POST("/common/pay_danmu")
    g_2<BooleanResult> payDanmu(@FieldMap Map<String, String> params, @Query("shumei_device_id") String shuMeiDeviceId);

    /**
     * The overload without lat and lon posts to the same endpoint and simply leaves the location
     * fields out.
     */
    @FormUrlEncoded
    @POST("/common/new_user_danmu")
    g_2<BooleanResult> newUserDanmu(@Field("lat") float lat, @Field("lon") float lon, @Field("text") String text, @Field("style_id") String styleId);

    @FormUrlEncoded
    @POST("/common/new_user_danmu")
    g_2<BooleanResult> newUserDanmu(@Field("text") String text, @Field("style_id") String styleId);

    @GET("/common/recommended_tags")
    g_2<List<String>> recommendedTags();

    @FormUrlEncoded
    @POST("/homepage/bubble")
    g_2<BooleanResult> bubble(@Field("mood_id") String moodId, @Field("reason") String reason);

    @GET("/homepage/bubble_left_count")
    g_2<Object> getBubbleLeftCount();

    @GET("/homepage/bubble_moods")
    g_2<List<BubbleMood>> getBubbleMoods();

    @GET("/homepage/people_nearby")
    @Headers("Auth-Type:Basic")
    g_2<List<Long>> getBubbleUids(@Query("lat") Float lat, @Query("lon") Float lon);

    /**
     * The "uids[]" name repeats once per element, so an empty array sends no uids parameter at
     * all.
     */
    @GET("/homepage/people_nearby_info")
    @Headers("Auth-Type:Basic")
    g_2<List<BubbleBasicUser>> getBubbleUsers(@Query("uids[]") long[] uids);

    @GET("/common/live_bg_config")
    g_2<List<LiveBgConfig>> getLiveBgConfig();

    @GET("/common/live_config")
    @Headers("Auth-Type:Basic")
    g_2<LiveConfig> getLiveConfig();

    @GET("/common/live_title_config")
    g_2<LiveTitleConfig> getLiveTitleConfig();

    @GET("/common/live_reserved_text")
    g_2<List<String>> getGuideText();

    @GET("/common/notice")
    g_2<AchievementNoticeInfo> getAchievementNotice();

    @FormUrlEncoded
    @POST("/im_tacit_question")
    g_2<ImTacitInfo> startImTacitQuestion(@Field("with_uid") String withUid);

    @GET("/im_tacit_question/{id}")
    g_2<ImTacitInfo> getImTacitQuestion(@Path("id") long id);

    /**
     * Array order is sent as-is, so answers must be in question order.
     */
    @FormUrlEncoded
    @POST("/im_tacit_question/{id}/answer")
    g_2<BooleanResult> postImTacitQuestionResult(@Path("id") long id, @Field("answers[]") String[] idSort);

    @GET("/common/im_truth")
    g_2<Lottery> getImTruth();

    @GET("/common/im_dare")
    g_2<Lottery> getImDare();

    /**
     * Both PartMaps are merged into one multipart body, so a key that appears in both maps is sent
     * twice.
     */
    @Multipart
    @POST("/reports")
    g_2<Object> reportUser(
            @Part("reported_uid") long uid,
            @PartMap Map<String, d0> body,
            @PartMap Map<String, d0> param);

    @Multipart
    @POST("/reports/groups")
    g_2<Object> reportGroup(
            @Part("reported_group_id") long groupId,
            @PartMap Map<String, d0> body,
            @PartMap Map<String, d0> param);

    @GET("/common/tabs/finding_new")
    g_2<TabFindingInfo> getRedenvelopTips();

    @GET("/promotion/room")
    g_2<RoomInfo> promotionRoom();

    @GET("/common/dynamic_activity")
    @Headers("Auth-Type:Basic")
    g_2<OperationalActivities> getOperationalActivities(
            @Query("platform") int platform,
            @Query("city") String city,
            @Query("network") String network);

    @GET("/muyu/info")
    g_2<MuyuInfo> getMuyuInfo();

    @POST("/muyu/fortune")
    g_2<MuyuCardInfo> getMuyuCardInfo();

    /**
     * The overloads differ only in whether an amount is uploaded with the knock.
     */
    @FormUrlEncoded
    @POST("/muyu/knock_upload")
    g_2<RewardInfo> knockMuyuInfo(@Field("amount") int amount);

    @POST("/muyu/knock")
    g_2<RewardInfo> knockMuyuInfo();


    /**
     * Absolute http URL to a third-party search service, bypassing the base URL, with
     * Auth-Type:Other.
     */
    @GET("http://api.open.weshineapp.com/1.0/search")
    @Headers("Auth-Type:Other")
    g_2<WeshineData> searchGifsWithKey(
            @Query("openid") long openid,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign,
            @Query("keyword") String keyWord,
            @Query("limit") int limit
    );

    @GET("/users/im_chat_skin/all")
    g_2<AllImSkinInfo> getChatSkins();

    @GET("/users/{uid}/muyu_skin")
    g_2<UsingMuyuSkin> getMuyuSkinInfo(@Path("uid") long uid);

    @GET("/homepage/window")
    g_2<HomeDialogData> getHomeDialog();
}
