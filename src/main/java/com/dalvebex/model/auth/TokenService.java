package com.dalvebex.model.auth;

import com.dalvebex.model.user_info.types.Self;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints that sign the user in and out; signing in answers with the user and its
 * token.
 */
interface TokenService {

    @FormUrlEncoded
    @POST("/tokens")
    Observable<Self> login(@Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Query("shumei_device_id") String deviceId);

    @FormUrlEncoded
    @POST("/tokens/auth_verify")
    Observable<Self> loginAuthVerify(@Field("auth") String auth, @Field("account_pass") String accountPass);

    @FormUrlEncoded
    @POST("/tokens/wechat")
    Observable<Self> loginWithWx(@Field("code") String code, @Field("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("/tokens/qq")
    Observable<Self> loginWithQQ(@Field("access_token") String accessToken, @Field("openid") String openId,
            @Field("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("/tokens/weibo")
    Observable<Self> loginWithWeibo(@Field("access_token") String accessToken,
            @Field("invite_code") String inviteCode);

    @DELETE("/tokens/{token}")
    Observable<Object> logout(@Path("token") String token);
}
