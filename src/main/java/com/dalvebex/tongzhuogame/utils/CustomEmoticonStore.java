/*
 * Keeps each user's custom emoticon list as a JSON array in a per-uid config file, read and
 * rewritten whole through Gson. Every public method starts from loadEmoticons, which reads the
 * file lazily when subscribed, then adds to, replaces or inspects the list. No scheduler is
 * applied, so the file work runs on whichever thread subscribes. The context arguments, not the
 * injected field, choose the file location.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.emoticon.CustomEmoticon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class CustomEmoticonStore {
    private final Context context;
    private final Gson gson;

    @Inject
    public CustomEmoticonStore(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    private static File getEmoticonFile(Context context, long uid) {
        return new File(StoragePaths.customEmoticonConfigPath(context, uid));
    }

    /**
     * New emoticons go to the front at index 0 and the whole list is rewritten rather than
     * appended. After the write, subscribers receive one item, an Observable instance, which
     * serves only as a completion signal.
     */
    public Observable<Object> addEmoticon(Context context, long self_uid, CustomEmoticon emoticon) {
        return loadEmoticons(context, self_uid)
                .doOnNext(list -> {
                            list.add(0, emoticon);
                            String json = gson.toJson(list);
                            FileDownloader.writeText(getEmoticonFile(context, self_uid), json, false);
                        }
                )
                .map(list -> Observable.empty());
    }

    public Observable<List<CustomEmoticon>> loadEmoticons(Context context, long self_uid) {
        // A missing file or empty text yields an empty ArrayList, so callers can add to the result
        // directly.
        return Observable.fromCallable((Callable<List<CustomEmoticon>>) () -> {
            List<CustomEmoticon> emoticons = new ArrayList<>();
            File file = getEmoticonFile(context, self_uid);
            if (file.exists()) {
                String json = FileDownloader.readText(file, "utf-8");
                if (!TextUtils.isEmpty(json)) {
                    emoticons = gson.fromJson(json, new EmoticonListToken(this).getType());
                }
            }
            return emoticons;
        });
    }

    public Observable<Object> saveEmoticons(Context context, long selfUid, List<CustomEmoticon> emoticonList) {
        return loadEmoticons(context, selfUid)
                .doOnNext(oldList -> {
                    // Local files are removed only when the counts differ: each old item whose url
                    // matches no new item has its file_path deleted. For example, old [a, b, c]
                    // and new [a, c] deletes b's file.
                    if (emoticonList.size() != oldList.size()) {
                        for (CustomEmoticon oldItem : oldList) {
                            boolean isExist = false;
                            for (CustomEmoticon newItem : emoticonList) {
                                if (TextUtils.equals(oldItem.url(), newItem.url())) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                File file = new File(oldItem.file_path());
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    // The config is then overwritten with exactly the new list, in the caller's
                    // order.
                    oldList.clear();
                    oldList.addAll(emoticonList);
                    String json = gson.toJson(oldList);
                    FileDownloader.writeText(getEmoticonFile(context, selfUid), json, false);
                })
                .map(customEmoticons -> Observable.empty());
    }

    /**
     * 判断当前的表情是否已经存在
     *
     * @return isExit
     * isOut
     */
    public Observable<Pair<Boolean, Boolean>> checkEmoticon(Context context, long selfUid, String url) {
        return loadEmoticons(context, selfUid)
                .map(list -> {
                    boolean isExit = false;
                    boolean isOut = false;
                    for (CustomEmoticon customEmoticon : list) {
                        if (TextUtils.equals(customEmoticon.url(), url)) {
                            isExit = true;
                        }
                    }
                    // The list counts as full at 62 or more entries; the pair's first value says
                    // whether the url was found, the second whether the list is full.
                    if (list.size() >= 62) {
                        isOut = true;
                    }
                    return Pair.create(isExit, isOut);
                });
    }
}
