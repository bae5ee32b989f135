/*
 * Supplies the app start configuration either from a JSON file in local storage or from
 * CommonApi.appStart, and writes each network result back to that file. getAppStartConfig picks
 * the route. With load true the file is read first, and the network is used only when the file is
 * missing or empty. With load false the network is always called. Both routes use the one cache
 * path returned by getCacheFile.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.AppStartConfig;
import com.dalvebex.model.common.CommonApi;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class AppStartConfigRepo {


    private final CommonApi api;
    private final Gson gson;


    @Inject
    public AppStartConfigRepo(CommonApi api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    /**
     * The file is not read until subscription, because the read sits inside fromCallable. A
     * missing file or empty text yields null, which sends the flatMap to the network fetch.
     */
    private Observable<AppStartConfig> loadConfigFromCache(Context context) {
        return Observable.fromCallable((Callable<AppStartConfig>) () -> {
            File file = getCacheFile(context);
            if (file.exists()) {
                String jsonText = FileDownloader.readFile(file, "utf-8");
                if (!TextUtils.isEmpty(jsonText)) {
                    // Gson deserializes using the Type supplied by AppStartConfigTypeToken.
                    Type type = new AppStartConfigTypeToken(AppStartConfigRepo.this).getType();
                    return gson.fromJson(jsonText, type);
                }
            }
            return null;
        }).flatMap(config -> {
            if (config != null) {
                return Observable.just(config);
            } else {
                return fetchAndCacheConfig(context);
            }
        });
    }

    private Observable<AppStartConfig> fetchAndCacheConfig(Context context) {
        // Every emitted config is serialized and written to the cache file (with the flag false),
        // so a later call with load true reads this response.
        return api.appStart().doOnNext(config -> {
            FileDownloader.writeFile(getCacheFile(context), gson.toJson(config), false);
        });
    }

    public Observable<AppStartConfig> getAppStartConfig(Context context, boolean load) {
        if (load) {
            return loadConfigFromCache(context);
        } else {
            return fetchAndCacheConfig(context);
        }
    }

    private File getCacheFile(Context context) {
        return new File(StoragePaths.appStartConfigPath(context));
    }



}
