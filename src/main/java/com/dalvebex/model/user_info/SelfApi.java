package com.dalvebex.model.user_info;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.SelfUpdateParam;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints that create, read and change the signed-in user's own profile.
 */
interface SelfApi {

    /**
     * Signs up with a phone number and a password or an sms code.
     */
    @POST("/users")
    Observable<Self> signup(@Body SelfUpdateParam param, @Query("shumei_device_id") String deviceId);

    @GET("/users/{uid}/self")
    Observable<Self> self(@Path("uid") long uid);

    /**
     * Changes the fields set in param; the device id and the user's last location go with it.
     */
    @PATCH("/users/{uid}")
    Observable<Self> updateSelf(@Path("uid") long uid, @Body SelfUpdateParam param,
            @Query("shumei_device_id") String deviceId, @Query("lat") Float lat, @Query("lon") Float lon);

    @FormUrlEncoded
    @POST("/users/{uid}/rename")
    Observable<RenameCardCount> rename(@Path("uid") long uid, @Field("username") String username,
            @Query("shumei_device_id") String deviceId);

    @FormUrlEncoded
    @PATCH("/users/{uid}/wxpay_account")
    Observable<Self> bindWxPayAccount(@Path("uid") long uid, @Field("wxpay_account") String account);
}
