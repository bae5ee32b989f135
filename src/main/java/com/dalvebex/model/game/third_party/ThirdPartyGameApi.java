/*
 * Retrofit endpoints that fetch launch data for each third-party game and report usage statistics
 * through a URL given by the caller. Each method sends the Auth-Type:Basic header.
 */
package com.dalvebex.model.game.third_party;

import com.dalvebex.model.game.doll.OtherGameData;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface ThirdPartyGameApi {

    @GET("/doll/info")
    @Headers("Auth-Type:Basic")
    Observable<OtherGameData> getDollInfo();

    @GET("/challenges/info")
    @Headers("Auth-Type:Basic")
    Observable<OtherGameData> getChallengeInfo();

    @GET("/challenges_single/info")
    @Headers("Auth-Type:Basic")
    Observable<OtherGameData> getChallengeSingleInfo();

    @GET("/knockout/info")
    @Headers("Auth-Type:Basic")
    Observable<OtherGameData> getKnockoutInfo();

    @GET("/doudizhu/info")
    @Headers("Auth-Type:Basic")
    Observable<OtherGameData> getDouDiZhuInfo();

    /**
     * The caller gives the whole URL in place of a fixed path, and the response body is left
     * untyped as Object.
     */
    @GET
    @Headers("Auth-Type:Basic")
    Observable<Object> statisticThirdExp(@Url String url);

    @GET("/hydzz/info")
    @Headers("Auth-Type:Basic")
    Observable<OtherGameData> getHydzz();
}
