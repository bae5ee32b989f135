/*
 * Compares the user's backpack gifts from SelfInfoApi with a copy cached as JSON in preferences
 * and reduces the difference to a status code. saveToLocal writes the cache that
 * checkBackpackGifts reads. Both build the key from the user id, the space and a fixed suffix, so
 * the two must stay in step.
 */
package com.dalvebex.model.gift;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.user_info.SelfInfoApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class BackPackGiftRepo {

    /**
     * For mine 42 and space "s1" the key is "42s1_backpack_gifts".
     */
    private static final String BACKPACK_GIFTS = "_backpack_gifts";

    private final SelfInfoApi mSelfInfoApi;
    private final Gson mGson;

    @Inject
    public BackPackGiftRepo(SelfInfoApi selfInfoApi, Gson gson) {
        mSelfInfoApi = selfInfoApi;
        mGson = gson;
    }

    /**
     * Null when nothing is stored; otherwise the wrapped list, which may itself be null.
     */
    private List<Gift> getCacheBackpackGifts(String key) {
        String result = PreferenceHelper.getString(key, "");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        UserBackpackGifts cache = mGson.fromJson(result, UserBackpackGifts.class);
        return cache.backpack_gifts();
    }

    // 1--------过期
    // 0--------有新增
    // -1-------无新增
    public Observable<Integer> checkBackpackGifts(long mine, String space) {
        final String cacheKey = mine + space + BACKPACK_GIFTS;
        // zip emits once both the server list and the cache, read on subscription, have emitted;
        // an error in either ends the stream.
        return Observable.zip(mSelfInfoApi.getBackpackGifts(mine, space),
                Observable.fromCallable((Callable<List<Gift>>) () -> getCacheBackpackGifts(cacheKey)),
                (List<Gift> backpackGifts, List<Gift> cacheGifts) -> {
                    if (backpackGifts == null || backpackGifts.isEmpty()) {
                        return -1;
                    }
                    // nothing cached yet: everything counts as new
                    if (cacheGifts == null || cacheGifts.isEmpty()) {
                        return 0;
                    }

                    boolean hasIsBackpackGift = false;
                    List<Gift> frequentGiftNotVisible = new ArrayList<>();
                    for (int i = 0; i < backpackGifts.size(); i++) {
                        // Flags a gift with expired_at below 259200; the flag only matters when
                        // every server gift is already cached.
                        if (!hasIsBackpackGift && backpackGifts.get(i).expired_at() < 259200L) {
                            hasIsBackpackGift = true;
                        }
                        for (int j = 0; j < cacheGifts.size(); j++) {
                            if (backpackGifts.get(i).gift_id() == cacheGifts.get(j).gift_id()) {
                                // A cached gift whose remainder grew counts as new and returns 0
                                // at once; otherwise it is marked as already seen.
                                if (backpackGifts.get(i).remainder() > cacheGifts.get(j).remainder()) {
                                    return 0;
                                } else {
                                    frequentGiftNotVisible.add(backpackGifts.get(i));
                                }
                            }
                        }

                    }
                    // Removes by value equality from the server list itself; e.g. server A(3),
                    // B(1) against cache A(3) leaves B, so the result is 0.
                    backpackGifts.removeAll(frequentGiftNotVisible);
                    if (backpackGifts.isEmpty()) {
                        // 1 needs the flag and a BACKPACK_GIFT_EXPIRE date that DateUtils finds
                        // one day old.
                        if (hasIsBackpackGift && DateUtils.isOneDayOld(PreferenceUtils.getString("BACKPACK_GIFT_EXPIRE", ""))) {
                            return 1;
                        } else {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                });
    }

    public void saveToLocal(long mine, String space, List<Gift> gift) {
        String cacheKey = mine + space + BACKPACK_GIFTS;
        PreferenceHelper.putString(cacheKey, mGson.toJson(UserBackpackGifts.create(gift)));
    }
}
