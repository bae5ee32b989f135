/*
 * Loads the prop list for a channel, either from a JSON file on local storage or from the remote
 * API, and returns it as an RxJava Observable. getProps chooses the order. With useCacheFirst it
 * reads the file and falls back to the network only when the file is missing, blank or parses to
 * no items; otherwise it goes straight to the network. Each list a remote fetch emits is written
 * back to the channel's file, so a later cache-first read can be served locally. The file path
 * comes from StoragePaths per channel, so each channel has its own cache file.
 */
package com.dalvebex.model.prop;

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
import rx.functions.Action1;

public class PropInfoRepo {

    public static final String CHANNEL_PARTY = "party";
    public static final String CHANNEL_STREET = "street";
    public static final String CHANNEL_ROOM = "room";

    private final SelfInfoApi mSelfInfoApi;
    private final Gson mGson;

    @Inject
    public PropInfoRepo(SelfInfoApi selfInfoApi, Gson gson) {
        mSelfInfoApi = selfInfoApi;
        mGson = gson;
    }

    private Observable<List<PropInfo>> getLocalProps(Context context, String channel) {
        // fromCallable defers the file read until subscription, and no scheduler is set here, so
        // the IO runs on the subscribing thread unless the caller applies one.
        return Observable.fromCallable((Callable<List<PropInfo>>) () -> {
            List<PropInfo> propInfos = new ArrayList<>();
            File propFile = getPropsFilePath(context, channel);
            if (propFile.exists()) {
                String props = FileDownloader.readFile(propFile, "utf-8");
                if (!TextUtils.isEmpty(props)) {
                    // A Gson parse failure throws inside the callable, and fromCallable delivers
                    // it to the subscriber as onError instead of falling back to the network.
                    propInfos = mGson.fromJson(props, new TypeToken<List<PropInfo>>() {
                    }.getType());
                }
            }
            return propInfos;
        }).flatMap(list -> {
            // The null test covers a file whose JSON is the literal null. An empty list also goes
            // to the network, so a cached "[]" never stops refetching.
            if (list != null && list.size() > 0) {
                return Observable.just(list);
            } else {
                return getRemoteProps(context, channel);
            }
        });
    }

    private File getPropsFilePath(Context context, String channel) {
        return new File(StoragePaths.propsConfigPath(context, channel));
    }

    private Observable<List<PropInfo>> getRemoteProps(final Context context, final String channel) {
        Observable<List<PropInfo>> props = mSelfInfoApi.getProps();
        // The generic endpoint is the default; only "street" and "party" replace it, so "room" or
        // any other string, including null, uses getProps.
        if (TextUtils.equals(channel, CHANNEL_STREET)) {
            props = mSelfInfoApi.getStreetProps();
        } else if (TextUtils.equals(channel, CHANNEL_PARTY)) {
            props = mSelfInfoApi.getPartyProps();
        }
        // Cache the fetched list so later local reads can reuse it
        return props
                .doOnNext((Action1<List<PropInfo>>) list -> FileDownloader.writeFile(getPropsFilePath(context, channel), mGson.toJson(list), false));
    }

    /**
     * With useCacheFirst false the network is always used, but the cache file is still refreshed
     * by the doOnNext in getRemoteProps.
     */
    public Observable<List<PropInfo>> getProps(final Context context, final String channel, boolean useCacheFirst) {
        if (useCacheFirst) {
            return getLocalProps(context, channel);
        } else {
            return getRemoteProps(context, channel);
        }
    }
}
