/*
 * Loads third-party game launch data from the network or from Gson JSON stored in preferences, one
 * key per game. When readCache is true a stored entry is emitted and the request is skipped.
 * Otherwise, or when nothing is stored, the API result is written back to its key with the player
 * count zeroed before it reaches the subscriber. The doudizhu path first compares the fetched
 * update timestamp with the stored one and clears a preference flag when they differ, so that
 * check must run before the save replaces the old entry.
 */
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

    public Observable<OtherGameData> getDollInfo(boolean readCache) {
        // concat subscribes to the network only after the local source completes with no item.
        // first() then takes the earliest item and unsubscribes, so a cached value stops the
        // request. If neither source emits, first() signals NoSuchElementException.
        if (readCache) {
            Observable<OtherGameData> local = Observable.fromCallable(
                    (Callable<OtherGameData>) () -> getCacheGame("claw_doll_game_info"))
                    .filter(gameInfo -> gameInfo != null);
            return Observable.concat(local, mThirdPartyGameApi.getDollInfo().doOnNext(saveToLocal(
                    "claw_doll_game_info"))).first();
        } else {
            // Without the cache, each emission still overwrites the stored entry for this key.
            return mThirdPartyGameApi.getDollInfo().doOnNext(saveToLocal(
                    "claw_doll_game_info"));
        }
    }

    /**
     * Same cache-then-network pattern as getDollInfo, under its own key. That key is also the one
     * getThirdPartyGameFromCache needs to read this game back.
     */
    public Observable<OtherGameData> getChallengeInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.fromCallable(
                    (Callable<OtherGameData>) () -> getCacheGame("challenge_info"))
                    .filter(gameInfo -> gameInfo != null);
            return Observable.concat(local, mThirdPartyGameApi.getChallengeInfo().doOnNext(saveToLocal(
                    "challenge_info"))).first();
        } else {
            return mThirdPartyGameApi.getChallengeInfo().doOnNext(saveToLocal(
                    "challenge_info"));
        }
    }

    public Observable<OtherGameData> getHydzz(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.fromCallable(
                    (Callable<OtherGameData>) () -> getCacheGame("hydzz_info"))
                    .filter(gameInfo -> gameInfo != null);
            return Observable.concat(local, mThirdPartyGameApi.getHydzz().doOnNext(saveToLocal(
                    "hydzz_info"))).first();
        } else {
            return mThirdPartyGameApi.getHydzz().doOnNext(saveToLocal(
                    "hydzz_info"));
        }
    }


    public Observable<OtherGameData> getChallengeInfoSingle(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.fromCallable(
                    (Callable<OtherGameData>) () -> getCacheGame("challenge_single_info"))
                    .filter(gameInfo -> gameInfo != null);
            return Observable.concat(local, mThirdPartyGameApi.getChallengeSingleInfo().doOnNext(saveToLocal(
                    "challenge_single_info"))).first();
        } else {
            return mThirdPartyGameApi.getChallengeSingleInfo().doOnNext(saveToLocal(
                    "challenge_single_info"));
        }
    }

    public Observable<OtherGameData> getKnockoutInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.fromCallable(
                    (Callable<OtherGameData>) () -> getCacheGame("knockout_game_info"))
                    .filter(gameInfo -> gameInfo != null);
            return Observable.concat(local, mThirdPartyGameApi.getKnockoutInfo().doOnNext(saveToLocal(
                    "knockout_game_info"))).first();
        } else {
            return mThirdPartyGameApi.getKnockoutInfo().doOnNext(saveToLocal(
                    "knockout_game_info"));
        }
    }

    /**
     * authUpdate runs before saveToLocal. In the reverse order it would compare the new data with
     * itself and never clear the flag.
     */
    public Observable<OtherGameData> getDouDiZhuInfo(boolean readCache) {
        if (readCache) {
            Observable<OtherGameData> local = Observable.fromCallable(
                    (Callable<OtherGameData>) () -> getCacheGame("doudizhu_game_info"))
                    .filter(gameInfo -> gameInfo != null);
            return Observable.concat(local, mThirdPartyGameApi.getDouDiZhuInfo()
                    .doOnNext(authUpdate()).doOnNext(saveToLocal(
                            "doudizhu_game_info"))).first();
        } else {
            return mThirdPartyGameApi.getDouDiZhuInfo().doOnNext(authUpdate()).doOnNext(saveToLocal(
                    "doudizhu_game_info"));
        }
    }

    /**
     * Clears "Doudizhu_has_cache" only when a prior entry exists and both timestamps are present
     * and differ. A stored 100 against a fetched 120 sets the flag to false, while a null on
     * either side leaves it as it was.
     */
    private Action1<OtherGameData> authUpdate() {
        return data -> {
            String stringCache = PreferenceHelper.getString("doudizhu_game_info", "");
            if (!TextUtils.isEmpty(stringCache)) {
                OtherGameData oldData = mGson.fromJson(stringCache, OtherGameData.class);
                if (oldData.update_timestamp() != null && data.update_timestamp() != null) {
                    // Compares unboxed values, because != on two Long objects would compare
                    // references.
                    if (oldData.update_timestamp().longValue() != data.update_timestamp().longValue()) {
                        PreferenceHelper.putBoolean("Doudizhu_has_cache", false);
                    }
                }
            }
        };
    }


    /**
     * Returns null for a missing or empty entry. Stored text that is not valid JSON makes fromJson
     * throw, which errors the calling observable.
     */
    private OtherGameData getCacheGame(String key) {
        String stringCache = PreferenceHelper.getString(key, "");
        if (TextUtils.isEmpty(stringCache)) {
            return null;
        } else {
            return mGson.fromJson(stringCache, OtherGameData.class);
        }
    }

    private Action1<OtherGameData> saveToLocal(String key) {
        // Stores a copy with playing_count 0, so games read back from these keys report 0 players.
        return data -> PreferenceHelper.putString(key, mGson.toJson(OtherGameData.clearPlayingCount(data)));
    }

    /**
     * Emits exactly one item: the stored entry, or OtherGameData.fake() when the key is empty.
     * Subscribers therefore check isValid() instead of handling an empty stream.
     */
    public Observable<OtherGameData> getThirdPartyGameFromCache(String key) {
        return Observable.fromCallable((Callable<OtherGameData>) () -> {
            OtherGameData data = getCacheGame(key);
            if (data != null) {
                return data;
            } else {
                return OtherGameData.fake();
            }
        });
    }

    /**
     * The result is discarded through the idle action and errors go to the shared network error
     * processor. Schedulers come from RxUtils.rxSchedulerHelper.
     */
    public void statisticThirdGame(String url) {
        mThirdPartyGameApi.statisticThirdExp(url)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }
}
