/*
 * Loads a list of personal images from CommonApi, keeps that list as a JSON file and unpacks image
 * archives into one folder per id. personalImages supplies the list. loadPersonalImage turns one
 * image into a file Uri by checking disk first, then the cached list, then the remote list.
 * downloadPersonalImage and flatMapUrl2Uri fetch and unpack an entry's zip when the image is
 * absent.
 */
package com.dalvebex.model.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.resource.ZipUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.functions.Func1;

public class PersonalImageRepo {

    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;
    private final CommonApi mCommonApi;

    @Inject
    public PersonalImageRepo(CommonApi commonApi, Gson gson, OkHttpClient okHttpClient) {
        mCommonApi = commonApi;
        mGson = gson;
        mOkHttpClient = okHttpClient;
    }

    public Observable<List<PersonalImageInfo>> personalImages(Context context) {
        return personalImages(context, true);
    }

    public Observable<List<PersonalImageInfo>> personalImages(Context context, boolean useCache) {
        // Every remote emission overwrites the config file with the list serialized by the same
        // Gson, so later cache reads and loadPersonalImage see the newest list.
        Observable<List<PersonalImageInfo>> remote = mCommonApi.personalImages()
                .doOnNext(list -> FileDownloader.writeString(
                        new File(StoragePaths.personalImageConfigPath(context)), mGson.toJson(list), false));

        if (useCache) {
            // Yields null when the file is missing or empty; the filter below drops null and empty
            // lists, so those count as a cache miss.
            Observable<List<PersonalImageInfo>> local = Observable.fromCallable(() -> {
                File file = new File(StoragePaths.personalImageConfigPath(context));
                List<PersonalImageInfo> info = null;
                if (file.exists()) {
                    String json = FileDownloader.readString(file, "utf-8");
                    if (!TextUtils.isEmpty(json)) {
                        info = mGson.fromJson(json, new TypeToken<List<PersonalImageInfo>>() {
                        }.getType());
                    }
                }
                return info;
            }).filter(list -> list != null && list.size() > 0);
            // first() takes the first list from either source, so the remote call is subscribed
            // only when the cache emitted nothing; if neither emits, first() ends with an error.
            return Observable.concat(local, remote).first();
        }
        return remote;
    }

    public Observable<Uri> loadPersonalImage(Context context, String pid, String type) {
        // defer repeats the disk check on each subscription, which lets the retry below look at
        // the disk again on every attempt.
        return Observable.defer(() -> {
            // Example: pid 42 and type avatar resolve to <image dir>/42/avatar.webp.
            File localFile = new File(StoragePaths.personalImageDir(context) + File.separator + pid + File.separator + type + ".webp");
            if (localFile.exists()) {
                return Observable.just(Uri.fromFile(localFile));

            } else {
                // delete folder if folder exists
                if (localFile.getParentFile().exists()) {
                    localFile.getParentFile().delete();
                }

                File listFile = new File(StoragePaths.personalImageConfigPath(context));
                return Observable.just(listFile).flatMap(file -> {
                    PersonalImageInfo info = null;
                    if (file.exists()) {
                        String json = FileDownloader.readString(listFile, "utf-8");
                        if (!TextUtils.isEmpty(json)) {
                            info = getInfoById(mGson.fromJson(json, new TypeToken<List<PersonalImageInfo>>() {
                            }.getType()), pid);
                            if (info != null) {
                                // The pid is in the cached list, so its archive is downloaded and
                                // unpacked without another list request.
                                return Observable.just(info).flatMap(flatMapUrl2Uri(context, type));
                            }
                        }
                    }

                    // Reached when the cached list is missing, empty or lacks pid; useCache false
                    // forces a remote fetch, which also rewrites the config file, and an unknown
                    // pid makes the stream complete with no Uri instead of failing.
                    return personalImages(context, false).map(list -> getInfoById(list, pid)).filter(info1 -> info1 != null).flatMap(flatMapUrl2Uri(context, type));
                });
            }
        }).retryWhen(errors -> errors.zipWith(Observable.range(1, 3), (throwable, integer) -> integer).flatMap(new Func1<Integer, Observable<?>>() {
            @Override
            public Observable<?> call(Integer integer) {
                // wait one more second per attempt, give up on the third
                return (integer < 3) ? Observable.timer(integer, TimeUnit.SECONDS) : Observable.error(new Throwable("load personal error"));
            }
        }));
    }

    public Observable<File> downloadPersonalImage(Context context, PersonalImageInfo info) {
        // The archive is saved as <image dir>/<id>.zip, unpacked into <image dir>/<id>/, then the
        // zip is removed and the folder is emitted.
        return Observable.just(info.zip_url()).flatMap(FileDownloader.download(mOkHttpClient, StoragePaths.personalImageDir(context) + File.separator + info.id() + ".zip")).map(file -> {
            File dest = new File(StoragePaths.personalImageDir(context) + File.separator + info.id() + File.separator);
            ZipUtils.unzipSafely(file, dest);
            file.delete();
            return dest;
        });
    }

    private Func1<PersonalImageInfo, Observable<Uri>> flatMapUrl2Uri(Context context, String type) {
        // Ignores the emitted folder and rebuilds the path for the type; if the archive held no
        // such file, the filter lets the stream complete empty.
        return info -> downloadPersonalImage(context, info)
                .map(file -> new File(StoragePaths.personalImageDir(context) + File.separator + info.id() + File.separator + type + ".webp"))
                .filter(File::exists).map(Uri::fromFile);
    }

    /**
     * Linear scan that returns the first entry whose id equals pid, or null; pid must be non-null
     * because equals is called on it.
     */
    private PersonalImageInfo getInfoById(List<PersonalImageInfo> list, String pid) {
        PersonalImageInfo info = null;
        for (PersonalImageInfo info1 : list) {
            if (pid.equals(info1.id())) {
                info = info1;
                break;
            }
        }
        return info;
    }
}
