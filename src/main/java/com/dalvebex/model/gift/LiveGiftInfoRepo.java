/*
 * Loads the live and charm gift lists for a space, either from JSON files under StoragePaths or
 * from SelfInfoApi. Each remote fetch writes the list to its file as it passes through. Each local
 * read falls back to the remote fetch when the file is missing, empty or holds no gifts, so the
 * cached path still reaches the network the first time. getLiveGiftById searches both cached
 * lists.
 */
package com.dalvebex.model.gift;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.user_info.SelfInfoApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class LiveGiftInfoRepo {

    private final SelfInfoApi mSelfInfoApi;
    private final Gson mGson;

    @Inject
    public LiveGiftInfoRepo(SelfInfoApi selfInfoApi, Gson gson) {
        mSelfInfoApi = selfInfoApi;
        mGson = gson;
    }

    private File getCharmGiftsFilePath(Context context, String spaceId) {
        // The path depends only on context and spaceId, so reads and writes for one space meet at
        // the same file.
        return new File(StoragePaths.charmGiftsConfigPath(context, spaceId));
    }

    private File getLiveGiftsFilePath(Context context, String spaceId) {
        return new File(StoragePaths.liveGiftsConfigPath(context, spaceId));
    }

    public Observable<List<Gift>> getLiveGifts(Context context, String spaceId, boolean cache) {
        // false always goes to the network and overwrites the file; true prefers the file.
        return cache ? getLocalGift(context, spaceId) : getRemoteGift(context, spaceId);
    }

    public Observable<List<Gift>> getCharmGifts(Context context, String spaceId, boolean cache) {
        return cache ? getLocalCharmGift(context, spaceId) : getRemoteCharmGift(context, spaceId);
    }

    public Observable<Gift> getLiveGiftById(Context context, String spaceId, String giftId) {
        // Live gifts are searched before charm gifts, so an id in both yields the live one; when
        // neither has the id the null is filtered out and the stream completes without an item.
        return Observable.zip(getLiveGifts(context, spaceId, true), getCharmGifts(context, spaceId, true),
                (liveGifts, charmGifts) -> {
                    for (Gift gift : liveGifts) {
                        if (TextUtils.equals(gift.id(), giftId)) {
                            return gift;
                        }
                    }
                    for (Gift gift : charmGifts) {
                        if (TextUtils.equals(gift.id(), giftId)) {
                            return gift;
                        }
                    }
                    return null;
                }).filter(giftList -> giftList != null);
    }

    private Observable<List<Gift>> getRemoteGift(Context context, String spaceId) {
        // The list is written as Gson JSON before it reaches the subscriber; an API error skips
        // the write.
        return mSelfInfoApi.getLiveGifts(spaceId)
                .doOnNext(gifts -> FileDownloader.writeString(getLiveGiftsFilePath(context, spaceId), mGson.toJson(gifts), false));
    }

    private Observable<List<Gift>> getRemoteCharmGift(Context context, String spaceId) {
        return mSelfInfoApi.getCharmGifts(spaceId)
                .doOnNext(gifts -> FileDownloader.writeString(getCharmGiftsFilePath(context, spaceId), mGson.toJson(gifts), false));
    }

    private Observable<List<Gift>> getLocalGift(Context context, String spaceId) {
        // Runs on subscription and starts from an empty list, so a missing file or empty text
        // leads to the remote fetch below.
        return Observable.fromCallable((Callable<List<Gift>>) () -> {
            List<Gift> giftList = new ArrayList<>();
            File file = getLiveGiftsFilePath(context, spaceId);
            if (file.exists()) {
                String s = FileDownloader.readString(file, "utf-8");
                if (!TextUtils.isEmpty(s)) {
                    giftList = mGson.fromJson(s, new TypeToken<List<Gift>>() {
                    }.getType());
                }
            }
            return giftList;
        }).flatMap(gifts -> {
            // Also covers JSON that parses to null, such as the text "null".
            if (gifts != null && gifts.size() > 0) {
                return Observable.just(gifts);
            }
            return getRemoteGift(context, spaceId);
        });
    }

    private Observable<List<Gift>> getLocalCharmGift(Context context, String spaceId) {
        // Same flow as getLocalGift, using the charm gifts file and getRemoteCharmGift.
        return Observable.fromCallable((Callable<List<Gift>>) () -> {
            List<Gift> giftList = new ArrayList<>();
            File file = getCharmGiftsFilePath(context, spaceId);
            if (file.exists()) {
                String s = FileDownloader.readString(file, "utf-8");
                if (!TextUtils.isEmpty(s)) {
                    giftList = mGson.fromJson(s, new TypeToken<List<Gift>>() {
                    }.getType());
                }
            }
            return giftList;
        }).flatMap(gifts -> {
            if (gifts != null && gifts.size() > 0) {
                return Observable.just(gifts);
            }
            return getRemoteCharmGift(context, spaceId);
        });
    }
}
