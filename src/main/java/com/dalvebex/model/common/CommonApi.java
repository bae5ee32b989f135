/*
 * Declares the app's shared HTTP calls: settings and config fetches, unread counts, push
 * registration, text and image checks, danmu, nearby bubbles, live-room setup, tacit-question
 * rounds, reports and muyu actions. Each method maps to exactly one endpoint, and Retrofit builds
 * the requests once CommonApiModule creates the interface. Some calls chain together:
 * getBubbleUids returns ids that getBubbleUsers takes back as a long array, and
 * startImTacitQuestion returns an ImTacitInfo whose id addresses getImTacitQuestion and
 * postImTacitQuestionResult. Relative paths without a leading slash, as in recognize and
 * searchGifsWithKey, are appended to the base URL's own path, while leading-slash paths replace
 * that path.
 */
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

import okhttp3.RequestBody;

import rx.Observable;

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
 * Retrofit endpoint definitions. Every call returns Observable and paths starting with "/" resolve
 * against the base URL of the Retrofit instance that builds this interface.
 */
public interface CommonApi {

    /**
     * Auth-Type:Basic is sent as a literal request header on this call, and Retrofit itself gives
     * it no meaning. The body must be a JSON array with one DanmuStyle per element.
     */
    @GET("/common/danmu_styles")
    @Headers("Auth-Type:Basic")
    Observable<List<DanmuStyle>> danmuStyles();

    @GET("/common/game_page_top_entry_new")
    Observable<List<GamePageEntryConfig>> getGamePageEntry();

    @GET("/games/game_status")
    Observable<GameLockResult> getGameStatus();

    @GET("/homepage/config")
    @Headers("Auth-Type:Basic")
    Observable<GamePageConfig> getGameBanner();

    /**
     * The POST has no parameters, so Retrofit sends an empty request body.
     */
    @POST("/common/app_start")
    Observable<AppStartConfig> appStart();

    @GET("/common/asr")
    Observable<TokenInfo> getToken();

    /**
     * Goes through the base-URL setting; Auth-Type:Other marks the call as going to a
     * third-party speech gateway instead of the app backend.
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

    /**
     * Both counts arrive as primitive ints. deleteSystemMessageUnread targets a path named after
     * the first of these counts.
     */
    @GET("/common/count")
    Observable<CommonUnread> getCommonUnread();

    @POST("/common/im")
    Observable<BooleanResult> registerIM();

    @POST("/common/yzh_sign_contract")
    Observable<BooleanResult> signContractUrl();

    @GET("/common/yzh_contract_status")
    Observable<YzhInfo> yzhContractUrl();

    @GET("/common/alipay_auth_str")
    Observable<AuthInfo> getAlipayAuthStr();

    @POST("/common/push")
    @FormUrlEncoded
    Observable<BooleanResult> uploadPushRegInfo(
        @Field("jpush_reg_id") String jpush,
        @Field("jpush_inhouse_reg_id") String jpushLocal,
        @Field("xm_reg_id") String xiaomi
    );

    /**
     * The response body is parsed into a plain Object, so its content is not mapped to any model
     * type.
     */
    @DELETE("/common/push")
    Observable<Object> deletePushRegInfo();

    @DELETE("/common/system_message_unread_count")
    Observable<Object> deleteSystemMessageUnread();

    @GET("/activity/gift_rank/yesterday/top")
    @Headers("Auth-Type:Basic")
    Observable<YesterdayStarUser> getYesterdayStar();

    /**
     * All three values go in the query string, and a null value is dropped from the URL rather
     * than sent empty.
     */
    @GET("/common/latest_version")
    @Headers("Auth-Type:Basic")
    Observable<VersionInfo> latestVersion(
            @Query("platform") String platform,
            @Query("version") String currentVersion,
            @Query("package") String packageName);

    /**
     * phone and type travel in the form body, while the device id goes in the query string, so one
     * request uses both places.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("/common/verification_code")
    Observable<BooleanResult> code(@Field("phone") String phone, @Field("type") String type, @Query("shumei_device_id") String shuMeiDeviceId);

    /**
     * Here phone is a query parameter, whereas code sends it as a form field.
     */
    @GET("/common/phone_exists")
    @Headers("Auth-Type:Basic")
    Observable<UserExistenceResult> isPhoneBind(@Query("phone") String phone);

    /**
     * Two overloads share this endpoint, and the second adds group_id to the form. Passing null as
     * groupId to the longer one builds the same request as the shorter one, because null fields
     * are omitted.
     */
    @FormUrlEncoded
    @POST("/common/verify_img")
    Observable<VerifyResult> verifyImage(@Query("shumei_device_id") String shuMeiDeviceId, @Field("img_url") String imgUrl, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/common/verify_img")
    Observable<VerifyResult> verifyImage(@Query("shumei_device_id") String shuMeiDeviceId, @Field("img_url") String imgUrl, @Field("channel") String channel, @Field("group_id") String groupId);

    @FormUrlEncoded
    @POST("/common/verify_text")
    Observable<VerifyResult> verifyText(@Query("shumei_device_id") String shuMeiDeviceId, @Field("text") String text, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/common/verify_text")
    Observable<VerifyResult> verifyText(@Query("shumei_device_id") String shuMeiDeviceId, @Field("text") String text, @Field("channel") String channel, @Field("group_id") String groupId);

    /**
     * Uses the same endpoint as verifyText with one more field, receiver_uid, and all three text
     * checks parse into VerifyResult.
     */
    @FormUrlEncoded
    @POST("/common/verify_text")
    Observable<VerifyResult> verifyIMText(@Query("shumei_device_id") String shuMeiDeviceId, @Field("text") String text, @Field("channel") String channel, @Field("group_id") String groupId, @Field("receiver_uid") String receiverId);

    /**
     * Each map entry becomes one form field. A null map, key or value makes Retrofit fail with
     * IllegalArgumentException when it builds the request, so callers must strip such entries
     * first.
     */
    @FormUrlEncoded
    @POST("/common/pay_danmu")
    Observable<BooleanResult> payDanmu(@FieldMap Map<String, String> params, @Query("shumei_device_id") String shuMeiDeviceId);

    /**
     * lat and lon are primitive floats, so this overload always sends them. The two-argument
     * overload below posts to the same endpoint without any location fields.
     */
    @FormUrlEncoded
    @POST("/common/new_user_danmu")
    Observable<BooleanResult> newUserDanmu(@Field("lat") float lat, @Field("lon") float lon, @Field("text") String text, @Field("style_id") String styleId);

    @FormUrlEncoded
    @POST("/common/new_user_danmu")
    Observable<BooleanResult> newUserDanmu(@Field("text") String text, @Field("style_id") String styleId);

    @GET("/common/recommended_tags")
    Observable<List<String>> recommendedTags();

    @FormUrlEncoded
    @POST("/homepage/bubble")
    Observable<BooleanResult> bubble(@Field("mood_id") String moodId, @Field("reason") String reason);

    @GET("/homepage/bubble_left_count")
    Observable<Object> getBubbleLeftCount();

    @GET("/homepage/bubble_moods")
    Observable<List<BubbleMood>> getBubbleMoods();

    /**
     * lat and lon are boxed Floats, so either may be null, and Retrofit then omits it from the
     * query. The returned ids feed getBubbleUsers.
     */
    @GET("/homepage/people_nearby")
    @Headers("Auth-Type:Basic")
    Observable<List<Long>> getBubbleUids(@Query("lat") Float lat, @Query("lon") Float lon);

    /**
     * Retrofit repeats the uids[] key once per array element, so {3, 7} becomes two pairs,
     * uids[]=3 and uids[]=7. An empty array adds no uids[] pair at all.
     */
    @GET("/homepage/people_nearby_info")
    @Headers("Auth-Type:Basic")
    Observable<List<BubbleBasicUser>> getBubbleUsers(@Query("uids[]") long[] uids);

    @GET("/common/live_bg_config")
    Observable<List<LiveBgConfig>> getLiveBgConfig();

    @GET("/common/live_config")
    @Headers("Auth-Type:Basic")
    Observable<LiveConfig> getLiveConfig();

    @GET("/common/live_title_config")
    Observable<LiveTitleConfig> getLiveTitleConfig();

    @GET("/common/live_reserved_text")
    Observable<List<String>> getGuideText();

    @GET("/common/notice")
    Observable<AchievementNoticeInfo> getAchievementNotice();

    /**
     * Starts a round with the given user. The returned ImTacitInfo.id() is the long the next two
     * calls place in the path.
     */
    @FormUrlEncoded
    @POST("/im_tacit_question")
    Observable<ImTacitInfo> startImTacitQuestion(@Field("with_uid") String withUid);

    /**
     * The id replaces {id}, so 42 requests /im_tacit_question/42.
     */
    @GET("/im_tacit_question/{id}")
    Observable<ImTacitInfo> getImTacitQuestion(@Path("id") long id);

    /**
     * Each string becomes one answers[] form field, and array order is kept, so {"b", "a"} sends
     * answers[]=b and then answers[]=a.
     */
    @FormUrlEncoded
    @POST("/im_tacit_question/{id}/answer")
    Observable<BooleanResult> postImTacitQuestionResult(@Path("id") long id, @Field("answers[]") String[] idSort);

    @GET("/common/im_truth")
    Observable<Lottery> getImTruth();

    @GET("/common/im_dare")
    Observable<Lottery> getImDare();

    /**
     * The reported id is one part, and both maps add further parts to the same multipart body,
     * with each key naming a part. A key present in both maps is sent twice, and a null map value
     * makes Retrofit throw.
     */
    @Multipart
    @POST("/reports")
    Observable<Object> reportUser(
            @Part("reported_uid") long uid,
            @PartMap Map<String, RequestBody> body,
            @PartMap Map<String, RequestBody> param);

    /**
     * Uses the same layout as reportUser, keyed by a group id instead of a user id.
     */
    @Multipart
    @POST("/reports/groups")
    Observable<Object> reportGroup(
            @Part("reported_group_id") long groupId,
            @PartMap Map<String, RequestBody> body,
            @PartMap Map<String, RequestBody> param);

    @GET("/common/tabs/finding_new")
    Observable<TabFindingInfo> getRedenvelopTips();

    @GET("/promotion/room")
    Observable<RoomInfo> promotionRoom();

    /**
     * platform is a primitive int and is always sent, while city and network are dropped from the
     * URL when null.
     */
    @GET("/common/dynamic_activity")
    @Headers("Auth-Type:Basic")
    Observable<OperationalActivities> getOperationalActivities(
            @Query("platform") int platform,
            @Query("city") String city,
            @Query("network") String network);

    @GET("/muyu/info")
    Observable<MuyuInfo> getMuyuInfo();

    @POST("/muyu/fortune")
    Observable<MuyuCardInfo> getMuyuCardInfo();

    /**
     * The two overloads share a name but not a path: this one posts amount to /muyu/knock_upload,
     * and the no-argument one posts an empty body to /muyu/knock. Both parse into RewardInfo.
     */
    @FormUrlEncoded
    @POST("/muyu/knock_upload")
    Observable<RewardInfo> knockMuyuInfo(@Field("amount") int amount);

    @POST("/muyu/knock")
    Observable<RewardInfo> knockMuyuInfo();


    /**
     * A third-party search service, through the base-URL setting, with Auth-Type:Other.
     */
    @GET("1.0/search")
    @Headers("Auth-Type:Other")
    Observable<WeshineData> searchGifsWithKey(
            @Query("openid") long openid,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign,
            @Query("keyword") String keyWord,
            @Query("limit") int limit
    );

    @GET("/users/im_chat_skin/all")
    Observable<AllImSkinInfo> getChatSkins();

    /**
     * The uid fills {uid}, so 5 requests /users/5/muyu_skin.
     */
    @GET("/users/{uid}/muyu_skin")
    Observable<UsingMuyuSkin> getMuyuSkinInfo(@Path("uid") long uid);

    @GET("/homepage/window")
    Observable<HomeDialogData> getHomeDialog();

    @GET("/common/personal_images")
    Observable<List<PersonalImageInfo>> personalImages();

    @GET("/common/tab_ads")
    Observable<List<TabAdInfo>> getTabAds();
}
