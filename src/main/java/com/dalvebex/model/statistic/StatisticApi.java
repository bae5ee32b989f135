/*
 * Declares the Retrofit endpoints used to report usage statistics. Each returns an RxJava
 * Observable, which sends its request only when subscribed. Most calls are form-encoded POSTs that
 * carry uid, platform and app version either as separate fields or inside a field map built by
 * StatisticRepo. One PATCH updates a game record that the game_records POST created, using the
 * record id from that response. Every endpoint except marketTask sends the header Auth-Type:Basic.
 */
package com.dalvebex.model.statistic;

import com.dalvebex.model.statistic.types.GameRecord;
import com.dalvebex.model.statistic.types.GameRecordBody;

import java.util.Map;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StatisticApi {

    /**
     * Sends the chat duration. with_uid goes as a string field, while the initiator and ending
     * user ids go as longs.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/voice_chat_records")
    Observable<Object> voiceChatRecords(@Field("with_uid") String with_uid,
                                   @Field("duration") long duration,
                                   @Field("uid") long uid,
                                   @Field("app_platform") String app_platform,
                                   @Field("app_version") String app_version,
                                   @Field("initiator_uid") long initiator_uid,
                                   @Field("end_uid") long end_uid);

    /**
     * Posts a live room duration together with the enter_mode string.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/live_records")
    Observable<Object> liveDuration(@Field("room_id") long room_id,
                               @Field("duration") long duration,
                               @Field("uid") long uid,
                               @Field("app_platform") String app_platform,
                               @Field("app_version") String app_version,
                               @Field("enter_mode") String enter_mode);

    /**
     * The map carries the shared fields, and room_id and title are added as separate form fields
     * in the same body.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/rooms/voice_title")
    Observable<Object> voiceLiveTitleRecord(@FieldMap Map<String, Object> map,
                                       @Field("room_id") long room_id,
                                       @Field("title") String title);


    /**
     * Posts to the error_message path. content is the only field beyond the shared map.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/error_message")
    Observable<Object> voiceMatchFailed(@FieldMap Map<String, Object> map,
                                   @Field("content") String content);

    /**
     * Every field comes from the map, so the caller decides the whole body.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/client_records")
    Observable<Object> clientRecords(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/backend_messages_records")
    Observable<Object> backendMsgRecords(@FieldMap Map<String, Object> map,
                                    @Field("tz_type") String tz_type,
                                    @Field("msg_id") Long msg_id);

    /**
     * This is the only call here with a typed response. StatisticRepo keeps the returned record_id
     * for later PATCH calls. enter_with_uid is a boxed Long and is omitted when null.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/game_records")
    Observable<GameRecord> gameRecords(@Field("game_id") String gameId,
                                  @Field("begin_from") String from,
                                  @Field("enter_with_uid") Long with_uid,
                                  @Field("game_type") String game_type,
                                  @Field("uid") long uid,
                                  @Field("app_platform") String appPlatform,
                                  @Field("app_version") String appVersion);

    /**
     * Not form-encoded: the GameRecordBody goes through Retrofit's configured converter, the
     * record id goes in the path, and uid, platform and version go in the query string.
     */
    @Headers("Auth-Type:Basic")
    @PATCH("statistic/game_records/{record_id}")
    Observable<Object> patchGameRecords(@Path("record_id") long record_id,
                                   @Body GameRecordBody gameRecordBody,
                                   @Query("uid") long uid,
                                   @Query("app_platform") String appPlatform,
                                   @Query("app_version") String appVersion);

    /**
     * The Java parameter is named aPackage because package is a reserved word, but the form field
     * is still named package.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("active_records")
    Observable<Object> activeRecords(@Field("app_channel") String app_channel,
                                @Field("device_network") String device_network,
                                @Field("device_name") String device_name,
                                @Field("device_os") String device_os,
                                @Field("device_os_version") String device_os_version,
                                @Field("uid") long uid,
                                @Field("app_platform") String app_platform,
                                @Field("package") String aPackage,
                                @Field("app_version") String app_version);

    /**
     * Posts only the caller's map. StatisticRepo fills it with the shared fields, plus scheme and
     * channel when present.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/scheme_records")
    Observable<Object> schemeRecord(@FieldMap Map<String, Object> map);

    /**
     * Sends the per-conversation message counts in each direction, plus duration and
     * double_game_count, all as ints.
     */
    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("statistic/im_records")
    Observable<Object> imRecords(@Field("with_uid") long with_uid, @Field("from") String from,
                            @Field("duration") int duration,
                            @Field("double_game_count") int double_game_count,
                            @Field("send_txt_count") int send_txt_count,
                            @Field("send_image_count") int send_image_count,
                            @Field("send_voice_count") int send_voice_count,
                            @Field("receive_txt_count") int receive_txt_count,
                            @Field("receive_image_count") int receive_image_count,
                            @Field("receive_voice_count") int receive_voice_count,
                            @Field("uid") long uid,
                            @Field("app_platform") String appPlatform,
                            @Field("app_version") String appVersion);

    /**
     * This call has no auth header and starts with a slash. Retrofit therefore resolves it from
     * the host root rather than under the base URL's path.
     */
    @POST("/lively_market/task/{roomId}")
    Observable<Object> marketTask(@Path("roomId") long roomId);

}
