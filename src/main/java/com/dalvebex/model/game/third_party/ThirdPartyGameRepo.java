package com.dalvebex.model.game.third_party;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.doll.OtherGameData;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ThirdPartyGameRepo {

    private final ThirdPartyGameApi mThirdPartyGameApi;
    private final Gson mGson;

    @Inject
    public ThirdPartyGameRepo(ThirdPartyGameApi thirdPartyGameApi, Gson gson) {
        mThirdPartyGameApi = thirdPartyGameApi;
        mGson = gson;
    }

    /**
     * With readCache, the cached value, if any, is emitted before the network value. Either way, a
     * network result overwrites the cache under the same key.
     */
    public Observable<OtherGameData> getDollInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.a(
                    (Callable<OtherGameData>) () -> getCacheGame("claw_doll_game_info"))
                    .k(gameInfo -> gameInfo != null);
            // The network call starts only after the cache source completes, and y() is applied to
            // the merged stream.
            return Observable.b(local, mThirdPartyGameApi.getDollInfo().c(saveToLocal(
                    "claw_doll_game_info"))).y();
        } else {
            return mThirdPartyGameApi.getDollInfo().c(saveToLocal(
                    "claw_doll_game_info"));
        }
    }

    public Observable<OtherGameData> getChallengeInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.a(
                    (Callable<OtherGameData>) () -> getCacheGame("challenge_info"))
                    .k(gameInfo -> gameInfo != null);
            return Observable.b(local, mThirdPartyGameApi.getChallengeInfo().c(saveToLocal(
                    "challenge_info"))).y();
        } else {
            return mThirdPartyGameApi.getChallengeInfo().c(saveToLocal(
                    "challenge_info"));
        }
    }

    public Observable<OtherGameData> getHydzz(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.a(
                    (Callable<OtherGameData>) () -> getCacheGame("hydzz_info"))
                    .k(gameInfo -> gameInfo != null);
            return Observable.b(local, mThirdPartyGameApi.getHydzz().c(saveToLocal(
                    "hydzz_info"))).y();
        } else {
            return mThirdPartyGameApi.getHydzz().c(saveToLocal(
                    "hydzz_info"));
        }
    }


    public Observable<OtherGameData> getChallengeInfoSingle(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.a(
                    (Callable<OtherGameData>) () -> getCacheGame("challenge_single_info"))
                    .k(gameInfo -> gameInfo != null);
            return Observable.b(local, mThirdPartyGameApi.getChallengeSingleInfo().c(saveToLocal(
                    "challenge_single_info"))).y();
        } else {
            return mThirdPartyGameApi.getChallengeSingleInfo().c(saveToLocal(
                    "challenge_single_info"));
        }
    }

    public Observable<OtherGameData> getKnockoutInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.a(
                    (Callable<OtherGameData>) () -> getCacheGame("knockout_game_info"))
                    .k(gameInfo -> gameInfo != null);
            return Observable.b(local, mThirdPartyGameApi.getKnockoutInfo().c(saveToLocal(
                    "knockout_game_info"))).y();
        } else {
            return mThirdPartyGameApi.getKnockoutInfo().c(saveToLocal(
                    "knockout_game_info"));
        }
    }

    /**
     * authUpdate must run before saveToLocal: it compares the incoming timestamp with the stored
     * one, and saving first would overwrite the stored value it needs.
     */
    public Observable<OtherGameData> getDouDiZhuInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.a(
                    (Callable<OtherGameData>) () -> getCacheGame("doudizhu_game_info"))
                    .k(gameInfo -> gameInfo != null);
            return Observable.b(local, mThirdPartyGameApi.getDouDiZhuInfo()
                    .c(authUpdate()).c(saveToLocal(
                            "doudizhu_game_info"))).y();
        } else {
            return mThirdPartyGameApi.getDouDiZhuInfo().c(authUpdate()).c(saveToLocal(
                    "doudizhu_game_info"));
        }
    }

    /**
     * When both the cached and the new update_timestamp exist and differ, clears the
     * Doudizhu_has_cache flag. If either is null, or nothing is cached, the flag is left alone.
     */
    private Action1<OtherGameData> authUpdate() {
        return data -> {
            String stringCache = PreferenceHelper.getString("doudizhu_game_info", "");
            if (!TextUtils.isEmpty(stringCache)) {
                OtherGameData oldData = mGson.fromJson(stringCache, OtherGameData.class);
                if (oldData.update_timestamp() != null && data.update_timestamp() != null) {
                    if (oldData.update_timestamp().longValue() != data.update_timestamp().longValue()) {
                        PreferenceHelper.putBoolean("Doudizhu_has_cache", false);
                    }
                }
            }
        };
    }


    /**
     * Returns null for a missing or empty entry. A malformed stored string is passed to Gson
     * unchanged.
     */
    private OtherGameData getCacheGame(String key) {
        String stringCache = PreferenceHelper.getString(key, "");
        if (TextUtils.isEmpty(stringCache)) {
            return null;
        } else {
            return mGson.fromJson(stringCache, OtherGameData.class);
        }
    }

    /**
     * Stores the data with playing_count zeroed, so cached reads always report 0.
     */
    private Action1<OtherGameData> saveToLocal(String key) {
        return data -> PreferenceHelper.putString(key, mGson.toJson(OtherGameData.clearPlayingCount(data)));
    }

    /**
     * Never emits null: with no cache, it emits fake(), which callers detect with isValid().
     */
    public Observable<OtherGameData> getThirdPartyGameFromCache(String key) {
        return Observable.a((Callable<OtherGameData>) () -> {
            OtherGameData data = getCacheGame(key);
            if (data != null) {
                return data;
            } else {
                return OtherGameData.fake();
            }
        });
    }

    /**
     * Fire-and-forget: the result is discarded, and errors go to the shared net error handler.
     */
    public void statisticThirdGame(String url) {
        mThirdPartyGameApi.statisticThirdExp(url)
                .a(RxUtils.rxSchedulerHelper())
                .b(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }
}
