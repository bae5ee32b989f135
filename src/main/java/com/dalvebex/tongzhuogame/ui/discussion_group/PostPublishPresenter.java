/*
 * Publishes a new discussion post and asks the API whether the user may attach a reward.
 * publishDiscussion sends the text fields as multipart parts. When images are given, it first
 * compresses each non-GIF image with Luban, then adds each file and its width-to-height ratio, and
 * finally calls createPost for the target group. The resulting observable goes through the shared
 * scheduler helper and is dropped when the view is detached. On success or failure it records a
 * tracking event and updates the view. loadPublishConfig is separate and only forwards the
 * canReward result.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionRewardView;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordCommentPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rx.Observable;

import top.zibin.luban.Luban;

public class PostPublishPresenter extends BasePresenter<DiscussionRewardView>
        implements RecordCommentPresenter {

    private final EventBus eventBus;
    private final Context context;
    private final DiscussionGroupApi api;


    @Inject
    PostPublishPresenter(EventBus eventBus, Context context, DiscussionGroupApi api) {
        this.eventBus = eventBus;
        this.context = context;
        this.api = api;
    }


    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    public void loadPublishConfig() {

        // The result goes unchanged to showRewardResult. Errors go only to NetErrorProcessor, and
        // the view is not told about them.
        addSubscription(api.canReward()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(subscribeOnNext -> isViewAttached())
                .subscribe(result -> getView().showRewardResult(result)
                        , RxUtils.NetErrorProcessor));
    }


    /**
     * Puts each string into a JSON array in list order; for example, items a and b become
     * ["a","b"].
     */
    private String toJsonArray(List<String> strings) {
        JSONArray jsonArray = new JSONArray();
        for (String string : strings) {
            jsonArray.put(string);
        }
        return jsonArray.toString();
    }

    @Override
    public void publishDiscussion(String title, String content, List<String> imagePaths, List<String> voteItems, long discussionGroup, int hasReward) {
        Observable<DiscussionInfo> discussionInfoObservable = null;
        // imagePaths must not be null, because size() is called on it directly. With no images,
        // the parts are built and createPost is called right here; with images, the work waits
        // inside the chain until it is subscribed.
        if (imagePaths.size() == 0) {
            Map<String, RequestBody> params = new HashMap<>();
            params.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), content));
            params.put("title", RequestBody.create(MediaType.parse("multipart/form-text"), title));
            // vote_items is sent only when the list is non-null and non-empty; otherwise the part
            // is left out entirely.
            if (voteItems != null && voteItems.size() > 0) {
                params.put("vote_items", RequestBody.create(MediaType.parse("multipart/form-text"), toJsonArray(voteItems)));
            }
            // The reward flag is sent as decimal text; for example, 1 becomes "1".
            params.put("has_reward", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(hasReward)));
            discussionInfoObservable = api.createPost(discussionGroup, params);
        } else {
            discussionInfoObservable = Observable.just(imagePaths)
                    .map(strings -> {
                        List<File> files = new ArrayList<>();
                        try {
                            for (String s : imagePaths) {
                                // The check looks only at the ending and its case: "a.gif" and
                                // "a.GIF" are uploaded as they are, but "a.Gif" goes through
                                // compression.
                                if (!s.endsWith("gif") && !s.endsWith("GIF")) {
                                    // Luban's synchronous get() returns a list, and only its first
                                    // file is kept as the upload for this path.
                                    files.add(Luban.with(context).load(s).ignoreBy(50).get().get(0));
                                } else {
                                    // GIF 不压缩，直接上传原文件
                                    files.add(new File(s));
                                }
                            }
                        } catch (Exception e) {
                            // Any compression failure is wrapped unchecked so it reaches the
                            // subscriber's error callback and fails the whole publish.
                            throw new RuntimeException(e);
                        }
                        return files;
                    })
                    .flatMap(strings -> {
                        Map<String, RequestBody> map = new HashMap<>();
                        for (int i = 0; i < strings.size(); i++) {
                            //计算宽高比
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding with inJustDecodeBounds fills only outWidth and outHeight,
                            // without loading the pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(
                                    strings.get(i).getAbsolutePath(), options);
                            // Ratio of width to height; for example, 1080x1920 gives 0.5625. If
                            // decoding fails, both bounds are -1, which gives 1.0.
                            float scale = (float) options.outWidth / (float) options.outHeight;
                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("multipart/form-data"), strings.get(i));
                            // The key carries the filename into the part header by closing the
                            // name quote itself. For the first file a.jpg, the key is pic_1";
                            // filename="a.jpg. Part numbers start at 1.
                            map.put("pic_" + (i + 1) + "\"; filename=\"" + strings.get(i).getName()
                                    , requestFile);
                            // Each scale part uses the same number as its picture part, so pic_2
                            // pairs with pic_2_scale.
                            map.put("pic_" + (i + 1) + "_scale"
                                    , RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(scale)));
                        }
                        map.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), content));
                        map.put("title", RequestBody.create(MediaType.parse("multipart/form-text"), title));
                        if (voteItems != null && voteItems.size() > 0) {
                            map.put("vote_items", RequestBody.create(MediaType.parse("multipart/form-text"), toJsonArray(voteItems)));
                        }
                        map.put("has_reward", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(hasReward)));
                        // flatMap replaces the file list with the createPost observable, so
                        // subscribers receive the created DiscussionInfo.
                        return api.createPost(discussionGroup, map);
                    });
        }
        addSubscription(discussionInfoObservable
                .compose(RxUtils.rxSchedulerHelper())
                .filter(subscribeOnNext -> isViewAttached())
                .subscribe(discussionInfo -> {
                    // Tracks the new post id, a vote flag (1 when vote items exist, otherwise 0)
                    // and the group id.
                    AppLike.getTrackManager().trackEvent("post_on_forum_success",
                            StatisticJsonBuilder.idTypeReferJson(discussionInfo.id(), voteItems != null && voteItems.size() > 0 ? 1 : 0, discussionGroup)
                    );
                    getView().showPublishedDiscussion(discussionInfo);
                }, throwable -> {
                    // Only error code 10015 calls showPublishError; every other failure calls
                    // showPublishing.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        getView().showPublishError();
                    } else {
                        getView().showPublishing();
                    }
                    AppLike.getTrackManager().trackEvent("post_on_forumt_failed",
                            StatisticJsonBuilder.idOptionalReferJson(discussionGroup, voteItems != null && voteItems.size() > 0 ? 1 : 0)

                    );
                    // The throwable is passed to IgnoreErrorProcessor only after the view update
                    // and the failure event.
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }
}
