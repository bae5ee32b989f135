package com.dalvebex.model.user_info;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.emoticon.EmoticonPackage;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LuckyGiftResult;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.legacy_user.money.PagedPointRecords;
import com.dalvebex.model.legacy_user.money.WithdrawRecord;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.user_info.types.UserPersonalImage;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.model.user_info.types.LatestNotice;
import com.dalvebex.model.user_info.types.MyselfSetting;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.model.user_info.types.UserSetting;
import com.dalvebex.model.user_info.types.VoiceChatPrice;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the signed-in user: balances, orders, gifts given, settings.
 */
public interface SelfInfoApi {

    @FormUrlEncoded
    @PATCH("/users/{uid}/phone")
    Observable<Self> bindPhone(@Path("uid") long uid, @Field("phone") String phone,
            @Field("password") String password, @Field("code") String code);

    @GET("/users/{uid}/setting")
    Observable<UserSetting> getUserSetting(@Path("uid") long uid);

    @PATCH("/users/{uid}/myself_setting")
    Observable<MyselfSetting> updateMyselfSetting(@Path("uid") long uid, @Body PatchSetting patchSetting);

    @FormUrlEncoded
    @POST("/users/{uid}/teenager_mode")
    Observable<BooleanResult> startTeenagerMode(@Path("uid") long uid, @Field("password") String password);

    @FormUrlEncoded
    @PATCH("/users/{uid}/teenager_mode")
    Observable<BooleanResult> stopTeenagerMode(@Path("uid") long uid, @Field("password") String password);

    /**
     * Keeps lat/lon as the user's last location (the profile change of SelfApi.updateSelf, with
     * nothing else to change).
     */
    @PATCH("/users/{uid}")
    Observable<Self> updateLocation(@Path("uid") long uid, @Body SelfUpdateParam param,
            @Query("lat") Float lat, @Query("lon") Float lon);

    @GET("/users/{uid}/location")
    Observable<ResultLocation> getOtherSideLocation(@Path("uid") long uid);

    @GET("/users/{uid}/latest_notice")
    Observable<LatestNotice> getLatestNotice(@Path("uid") long uid);

    @GET("/users/{uid}/frequent_games")
    Observable<List<String>> getAllFrequentPlayGames(@Path("uid") long uid);

    @GET("/users/{uid}/frequent_double_games")
    Observable<List<String>> getDoubleFrequentPlayGames(@Path("uid") long uid);

    @FormUrlEncoded
    @POST("/users/{uid}/play_records")
    Observable<Object> playRecord(@Path("uid") long uid, @Field("game_id") String gameId, @Field("tag") String tag);

    @FormUrlEncoded
    @POST("/ai/game_result")
    Observable<Object> aiGameReuslt(@Field("game_id") String gameId, @Field("score") String score,
            @Field("room_id") String roomId);

    @GET("/users/game_level")
    Observable<GameLevel> getGameLevel();

    @FormUrlEncoded
    @PATCH("/users/{uid}/voice_chat_price")
    Observable<VoiceChatPrice> updateVoiceChatPrice(@Path("uid") long uid, @Field("per_minute_amount") int price);

    // Rename cards.

    @GET("/users/{uid}/rename")
    Observable<RenameInfo> getRenameInfo(@Path("uid") long uid);

    @GET("/users/{uid}/rename_records")
    Observable<List<RenameRecord>> getRenameRecord(@Path("uid") long uid);

    @FormUrlEncoded
    @POST("/users/{uid}/rename_cards")
    Observable<RenameCardCount> buyRenameRecord(@Path("uid") long uid, @Field("item_id") String itemId);

    @DELETE("/users/{uid}/rename_records/{id}")
    Observable<BooleanResult> deleteRenameRecord(@Path("uid") long uid, @Path("id") String id);

    // Balances and records.

    @GET("/users/{uid}/coins")
    Observable<UserCoin> coinBalance(@Path("uid") long uid);

    @GET("/users/{uid}/golds")
    Observable<UserCoin> getGoldAmount(@Path("uid") long uid);

    @GET("/users/{uid}/points")
    Observable<UserCoin> points(@Path("uid") long uid);

    @POST("/users/{uid}/coins/exchange")
    Observable<UserCoin> exchangeCoins(@Path("uid") long uid);

    @GET("/users/{uid}/coin_records")
    Observable<PagedPointRecords> coinRecords(@Path("uid") long uid, @Query("page") int page, @Query("count") int count);

    @GET("/users/{uid}/point_records")
    Observable<PagedPointRecords> pointRecords(@Path("uid") long uid, @Query("page") int page, @Query("count") int count);

    @GET("/withdrawals/tax")
    Observable<TaxInfo> getTaxInfo(@Query("amount") int amount);

    @FormUrlEncoded
    @POST("/withdrawals")
    Observable<WithdrawRecord> withdraw(@Field("amount") int amount, @Field("channel") int channel,
            @Field("app") String app);

    // Orders.

    @GET("/coins/first_charge")
    Observable<FirstCoinInfo> getFirstCoinInfo();

    @POST("/users/{uid}/auth_pay")
    Observable<BooleanResult> authPay(@Path("uid") long uid);

    @FormUrlEncoded
    @POST("/users/{uid}/coin_orders")
    Observable<PayOrder> createCoinOrder(@Path("uid") long uid, @Field("product_id") String productId,
            @Field("channel") int channel, @Field("app") String app);

    @PATCH("/users/{uid}/coin_orders/{order_id}")
    Observable<PayOrder> updatePayOrder(@Path("uid") long uid, @Path("order_id") long orderId,
            @Body PatchPayOrder patchPayOrder);

    @FormUrlEncoded
    @POST("/users/{uid}/game_orders")
    Observable<PayOrder> createGameOrder(@Path("uid") long uid, @Field("item_id") String itemId,
            @Field("number") int number, @Field("app") String app);

    @PATCH("/users/{uid}/game_orders/{order_id}")
    Observable<PayOrder> patchGameOrder(@Path("uid") long uid, @Path("order_id") long orderId,
            @Body PatchPayOrder patchPayOrder);

    @FormUrlEncoded
    @POST("/users/{uid}/reward_orders")
    Observable<PayOrder> createRewardOrder(@Path("uid") long uid, @Field("sku_id") String skuId,
            @Field("channel") int channel, @Field("app") String app);

    @PATCH("/reward_orders/{order_id}")
    Observable<Object> patchRewardOrder(@Path("order_id") long orderId, @Body PatchPayOrder patchPayOrder);

    @FormUrlEncoded
    @POST("/users/{uid}/vip_first_charge_orders")
    Observable<PayOrder> createVipFirstChargeOrder(@Path("uid") long uid, @Field("product_id") String productId,
            @Field("channel") int channel, @Field("app") String app);

    // Gifts and props.

    @GET("/gifts")
    Observable<List<Gift>> getGifts();

    @GET("/gifts/live")
    Observable<List<Gift>> getLiveGifts(@Query("space") String space);

    @GET("/gifts/charm")
    Observable<List<Gift>> getCharmGifts(@Query("space") String space);

    @GET("/gifts/lucky")
    Observable<List<Gift>> getLuckyGifts(@Query("space") String space);

    @GET("/gifts/street")
    Observable<List<Gift>> getStreetGifts();

    @GET("/gifts/ring")
    Observable<List<RingGift>> getRingGifts(@Query("space") String space);

    @GET("/users/{uid}/backpack_gifts")
    Observable<List<Gift>> getBackpackGifts(@Path("uid") long uid, @Query("space") String space);

    @GET("/emoticon_packages")
    Observable<List<EmoticonPackage>> getEmoticonPackages();

    @GET("/props")
    Observable<List<PropInfo>> getProps();

    @GET("/props/street")
    Observable<List<PropInfo>> getStreetProps();

    @GET("/props/party")
    Observable<List<PropInfo>> getPartyProps();

    @FormUrlEncoded
    @POST("/users/{uid}/gifts")
    Observable<LuckyGiftResult> giveGift(@Path("uid") long uid, @Field("gift_id") String giftId,
            @Field("target_id") Long targetId, @Field("source_type") Integer sourceType,
            @Field("scene") String scene);

    @FormUrlEncoded
    @POST("/users/{uid}/backpack_gifts")
    Observable<LuckyGiftResult> giveBackpackGift(@Path("uid") long uid, @Field("gift_id") int giftId,
            @Field("target_id") Long targetId, @Field("source_type") Integer sourceType,
            @Field("scene") String scene);

    @FormUrlEncoded
    @POST("/users/{uid}/ring_gifts")
    Observable<LuckyGiftResult> giveRingGift(@Path("uid") long uid, @Field("ring_id") String ringId,
            @Field("target_id") Long targetId, @Field("source_type") Integer sourceType,
            @Field("scene") String scene, @Field("group_id") Long groupId);

    @FormUrlEncoded
    @POST("/users/{uid}/group_gifts")
    Observable<LuckyGiftResult> giveGroupGift(@Path("uid") long uid, @Field("gift_id") String giftId,
            @Field("target_id") Long targetId, @Field("source_type") Integer sourceType,
            @Field("scene") String scene, @Field("group_id") Long groupId);

    @FormUrlEncoded
    @POST("/users/{uid}/group_backpack_gifts")
    Observable<LuckyGiftResult> giveGroupBackpackGift(@Path("uid") long uid, @Field("gift_id") int giftId,
            @Field("target_id") Long targetId, @Field("source_type") Integer sourceType,
            @Field("scene") String scene, @Field("group_id") Long groupId);

    @FormUrlEncoded
    @POST("/users/{uid}/multi_gifts")
    Observable<LuckyGiftResult> giveMultiGift(@Path("uid") long uid, @Field("gift_id") String giftId,
            @Field("times") int times, @Field("target_id") long targetId,
            @Field("source_type") Integer sourceType, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("/users/{uid}/street_gifts")
    Observable<Object> giveStreetGift(@Path("uid") long uid, @Field("gift_id") String giftId);

    @FormUrlEncoded
    @POST("/feeds/{feed_uid}/gifts")
    Observable<FeedComment> giveFeedGift(@Field("gift_id") String giftId, @Field("rank_type") String rankType,
            @Field("action") long action, @Path("feed_uid") Long feedUid);

    @FormUrlEncoded
    @POST("/feeds/{feed_uid}/ring_gifts")
    Observable<FeedComment> giveFeedRingGift(@Field("ring_id") String ringId, @Field("rank_type") String rankType,
            @Field("action") long action, @Path("feed_uid") Long feedUid);

    @FormUrlEncoded
    @POST("/feeds/{feed_uid}/backpack_gifts")
    Observable<FeedComment> giveFeedBackpackageGift(@Field("gift_id") int giftId, @Field("rank_type") String rankType,
            @Field("action") long action, @Path("feed_uid") Long feedUid);

    @GET("/users/{uid}/personality_image")
    Observable<UserPersonalImage> personalImage(@Path("uid") long uid);

    @FormUrlEncoded
    @PATCH("/users/{uid}/personality_image")
    Observable<UserPersonalImage> updatePersonalImage(@Path("uid") long uid,
            @Field("personality_image_id") String personalityImageId);
}
