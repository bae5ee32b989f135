/*
 * Runs the feed-publishing screen: it plays back recorded voice files, loads frames, counts, AI
 * friends and frame ownership from the backend, builds multipart feed uploads and sends mention
 * notices. Every network or playback chain is registered through addSubscription and delivers to
 * the view on the main thread only while the view is still attached. Publishing takes one of two
 * paths: with no images, it builds the text, voice and promotion parts inline; with images, it
 * compresses them first and hands off to buildFeedRequest. Playback and stopping both run on one
 * private single-thread executor, so they run in order and never overlap.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.google.gson.Gson;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishContractView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenterContract;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;

import rx.schedulers.Schedulers;

@PerActivity
public class FeedPublishPresenter extends BasePresenter<FeedPublishContractView> implements FeedPublishPresenterContract {

    private final FeedApi feedApi;
    private final EventBus eventBus;
    private final Context context;
    /**
     * Single thread shared by playAudio and checkPublishPermission, so a stop request queues
     * behind, and never races with, a play call.
     */
    private final Executor executor;
    private final ImConversationApi imService;
    private final AiApi aiApi;
    private final Gson gson;

    @Inject
    FeedPublishPresenter(EventBus eventBus, FeedApi feedApi, Context context, ImConversationApi imService, AiApi aiApi, Gson gson) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
        this.context = context;
        executor = Executors.newSingleThreadExecutor();
        this.imService = imService;
        this.gson = gson;
        this.aiApi = aiApi;
    }

    /**
     * Fixed path under the voice directory; publishFeed and buildFeedRequest upload this same file
     * as super_voice_file, so the file that playVoiceComment plays is the one sent.
     */
    private File voiceCommentFile() {
        return new File(StoragePaths.voiceDir(context) + File.separator + "voice_comment.aac");
    }

    private void playAudio(File voiceFile) {
        // Playback work runs on the private executor, and view callbacks are moved to the main
        // thread.
        addSubscription(RxAudioPlayer.getInstance()
                .play(PlayConfig.file(voiceFile).streamType(AudioManager.STREAM_MUSIC).build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // Each value the player emits resets the view's playback state.
                    if (isViewAttached()) {
                        getView().stopVoicePlayback();
                    }
                }, e -> {
                    // The error path makes the same attach check as the success path.
                    if (isViewAttached()) {
                        getView().stopVoicePlayback();
                        getView().onPlayVoiceError();
                    }
                }));
    }

    // Collects the ids of the real tags, skipping entries without a positive id
    private ArrayList<Long> tagIds(List<TagInfo> tags) {
        ArrayList<Long> tagIds = new ArrayList<>(tags.size() - 1);
        // Example: tags with ids 0, 12 and 7 give the list [12, 7], since only positive ids pass
        // the check.
        for (TagInfo tagInfo : tags) {
            if (tagInfo.id() > 0) {
                tagIds.add(tagInfo.id());
            }
        }
        return tagIds;
    }

    @Override
    public void playVoiceFeed() {
        // Same file that publishFeed uploads as voice_file for a non-super feed without a
        // promotion.
        File voiceFile = new File(StoragePaths.voiceDir(context) + File.separator + "voice_feed.aac");
        playAudio(voiceFile);
    }

    @Override
    public void playVoiceComment() {
        playAudio(voiceCommentFile());
    }

    @Override
    public void loadSuperFrames() {
        // The saved JSON under SUPER_FRAME_LIST is what the server list is compared against; when
        // it is empty, the view is told there are new frames, with a null list and no network
        // call.
        String jsonSuperFrames = PreferenceHelper.getString("SUPER_FRAME_LIST", "");
        if (TextUtils.isEmpty(jsonSuperFrames)) {
            getView().onFrameListLoaded(true, null);
        } else {
            addSubscription(feedApi.getSuperFeedFrames()
                    .map(v -> {
                        // The copy is taken before removeAll, so the view still gets every server
                        // frame while v shrinks to the frames not found in the saved list.
                        ArrayList<FeedFrame> list = new ArrayList<>(v);
                        ArrayList<FeedFrame> read = gson.fromJson(jsonSuperFrames,
                                new FeedFrameListToken(FeedPublishPresenter.this).getType());
                        // Matching uses FeedFrame equality. Example: server frames A, B, C and
                        // saved A, B leave v as [C], so the flag is true and the view gets [A, B,
                        // C].
                        v.removeAll(read);
                        return new Pair<>(v.size() > 0, list);
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(r -> isViewAttached())
                    .subscribe(r -> getView().onFrameListLoaded(r.first, r.second), RxUtils.NetErrorProcessor));

        }
    }

    @Override
    public void loadSuperFeedLeftCount() {
        // The server's left_count is passed straight to the view as the remaining super-feed
        // chances.
        addSubscription(feedApi.getSuperFeedLeftCount()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(r -> getView().updateSuperChance(r.left_count()), RxUtils.NetErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void publishFeed(String content, List<String> imgPaths, int type, VoiceCardInfo voiceCard,
                            String entrance, boolean isSuperFeed, String contentImg, String location, ShareInnerInfo shareURL,
                            FeedFrame frame, List<TagInfo> tagTitles, int superVoiceSecond) {
        Observable<FeedInfo> feedObservable;
        // With no images the request is built here; otherwise the images are compressed first and
        // the request is built in buildFeedRequest.
        if (imgPaths.size() == 0) {
            Map<String, RequestBody> imgParams = new HashMap<>();
            // A promotion with a non-empty icon takes priority: because of the else-if, the voice
            // file is attached only when no promotion is set and the feed is not super.
            if (shareURL != null && !TextUtils.isEmpty(shareURL.icon_url())) {
                imgParams.put("promotion_logo", RequestBody.create(MediaType.parse("multipart/form-text"), shareURL.icon_url()));
                imgParams.put("promotion_main_title", RequestBody.create(MediaType.parse("multipart/form-text"), shareURL.title()));
                imgParams.put("promotion_to_url", RequestBody.create(MediaType.parse("multipart/form-text"), shareURL.url()));
            } else if (!isSuperFeed) { // 语音消息参数和超级消息语音内容区别开来
                // 语音文件
                File voiceFile = new File(StoragePaths.voiceDir(context) + File.separator + "voice_feed.aac");
                RequestBody voiceBody = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
                // The key puts a filename clause after the part name, so the part goes out with
                // the file's name as well as the field name voice_file.
                imgParams.put("voice_file\"; filename=\"" + voiceFile.getName(), voiceBody);
            }
            imgParams.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), content));
            imgParams.put("content_v2", RequestBody.create(MediaType.parse("multipart/form-text"), contentImg));
            // frame_id is sent only for a super feed that has a frame picked; an ordinary feed
            // never carries one, even if a frame is passed.
            if (isSuperFeed && frame != null) {
                imgParams.put("frame_id", RequestBody.create(MediaType.parse("multipart/form-text"), frame.id()));
            }
            if (!TextUtils.isEmpty(location)) {
                imgParams.put("location", RequestBody.create(MediaType.parse("multipart/form-text"), location));
            }
            // The skin id is added only when the app holds skin info.
            if (AppLike.getInstance().getImSkinInfo() != null) {
                imgParams.put("skin_id", RequestBody.create(MediaType.parse("multipart/form-text"), AppLike.getInstance().getImSkinInfo().skin_id()));
            }

            // A positive duration adds both the recorded comment file and its length in seconds;
            // zero or less sends neither part.
            if (superVoiceSecond > 0) {
                File file = voiceCommentFile();
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                imgParams.put("super_voice_file\"; filename=\"" + file.getName(), body);
                imgParams.put("super_voice_second", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(superVoiceSecond)));
            }

            Float latitude = null;
            Float longitude = null;
            // Coordinates stay null, and so are left for the API to handle, unless the location
            // setting is on and the user has a latest location.
            if (PreferenceUtils.getBoolean("SETTING_LOCATION", false) && AppLike.selfInfo().latest_location() != null) {
                latitude = AppLike.selfInfo().latest_location().lat();
                longitude = AppLike.selfInfo().latest_location().lon();
            }

            // A voice card sends its id and text through the voice endpoint; without one, the
            // super endpoint gets the isSuperFeed flag as 1 or 0.
            if (voiceCard != null) {
                feedObservable = feedApi.createVoiceFeed(imgParams, type, voiceCard.id(), voiceCard.song_card_voice_text(),
                        latitude, longitude, tagIds(tagTitles));
            } else {
                feedObservable = feedApi.createSuperFeed(imgParams, type, latitude, longitude,
                        isSuperFeed ? 1 : 0, tagIds(tagTitles));
            }
        } else {
            // Image path: the paths are compressed inside the chain, then the compressed files
            // feed buildFeedRequest.
            feedObservable = Observable.just(imgPaths)
                    .map(strings -> { // img feed
                        try {
                            // Luban's synchronous get returns the compressed files for every path
                            // given.
                            return top.zibin.luban.Luban.with(context).load(imgPaths).get();
                        } catch (Exception e) {
                            // Any compression error gives an empty file list instead of failing
                            // the chain here.
                            return new ArrayList<File>();
                        }
                    }).flatMap(files -> buildFeedRequest(content, contentImg, location, isSuperFeed, frame, voiceCard, type, tagTitles, shareURL,
                            superVoiceSecond, files));
        }
        // Shared tail for both paths: schedulers are applied, results are dropped if the view has
        // gone, then the view and the tracker are told.
        addSubscription(feedObservable
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .doOnNext(feed -> getView().forwardFeed(feed))
                .subscribe(feed -> {
                    AppLike.getTrackManager().trackEvent("feed_post_success",
                            StatisticJsonBuilder.entryLevelTopicVoiceJson(feed.uniq_id(), type, entrance, isSuperFeed ? "super" : "normal",
                                    feed.type(), tagTitles.size() > 1, superVoiceSecond > 0));
                    getView().onPublishSuccess(feed);
                    if (!TextUtils.isEmpty(location)) {
                        AppLike.getTrackManager().trackEvent("add_location");
                    }
                }, e -> {
                    // Server error code 10015 goes to the verification-failure callback; every
                    // other error, network ones included, counts as an ordinary publish failure.
                    if (RetrofitUtils.getErrorCode(e) == 10015) {
                        getView().onVerifyFailed();
                    } else {
                        getView().onPublishFailed();
                    }
                    // Voice card wins over share info. Example: no voice card but a share object
                    // gives "post"; neither gives "normal".
                    String feedType = voiceCard != null ? "voice" : shareURL != null ? "post" : "normal";
                    AppLike.getTrackManager().trackEvent("feed_post_fail",
                            StatisticJsonBuilder.referErrorEntryLevelJson(type, RetrofitUtils.getErrorCode(e),
                                    entrance, isSuperFeed ? "super" : "normal", feedType, tagTitles.size() > 1,
                                    superVoiceSecond > 0));
                    // After the view and the tracker have been told, the error is handed to the
                    // ignore processor rather than rethrown.
                    RxUtils.IgnoreErrorProcessor.call(e);
                }));
    }

    @Override
    public void checkPublishPermission() {
        // defer delays stopPlay until subscription, so it runs on the executor after any queued
        // play call rather than on the calling thread; the view then resets playback on the main
        // thread.
        addSubscription(Observable.defer((Func0<Observable<Boolean>>) () ->
                Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(r -> isViewAttached())
                .subscribe(r -> getView().stopVoicePlayback(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getFreeCount() {
        // Uses the io scheduler and main thread directly rather than the shared scheduler helper;
        // free_times goes to the view unchanged.
        addSubscription(feedApi.getFreeCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(r -> isViewAttached())
                .subscribe(r -> getView().updateFreeCount(r.free_times()), RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadAiFriends() {
        addSubscription(aiApi.getMyAiFriends()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached() && r.size() > 0)
                .subscribe(r -> getView().showAiUsers(r), RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadMyFrames() {
        addSubscription(feedApi.getMyFrames()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(r -> {
                    // Only the first owned frame is shown; a null or empty result clears the frame
                    // with null.
                    if (r != null && r.size() > 0) {
                        getView().showFrame(r.get(0));
                    } else {
                        getView().showFrame(null);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Builds the image-feed request from already compressed files: each file becomes a numbered
     * part, the first file sets the aspect ratio, and the text, location, frame, voice, promotion,
     * super voice and skin parts go into the same map.
     */
    public Observable<FeedInfo> buildFeedRequest(String content, String contentImg, String location, boolean isSuperFeed, FeedFrame frame,
                                          VoiceCardInfo voiceCard, int type, List<TagInfo> tagTitles, ShareInnerInfo shareURL,
                                          int superVoiceSecond, List<File> files) {
        Map<String, RequestBody> picParams = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            // Parts are numbered from 1; three files give pic_1, pic_2 and pic_3, each with its
            // file name.
            picParams.put("pic_" + (i + 1) + "\"; filename=\"" + files.get(i).getName(), image);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads width and height without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files.get(0).getAbsolutePath(), options);
        // Float division keeps the fraction; a 1080 by 1920 first image gives a ratio of 0.5625.
        float imgRatio = options.outWidth / ((float) options.outHeight);
        picParams.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), content));
        picParams.put("content_v2", RequestBody.create(MediaType.parse("multipart/form-text"), contentImg));
        if (!TextUtils.isEmpty(location)) {
            picParams.put("location", RequestBody.create(MediaType.parse("multipart/form-text"), location));
        }
        if (isSuperFeed && frame != null) {
            picParams.put("frame_id", RequestBody.create(MediaType.parse("multipart/form-text"), frame.id()));
        }

        Float latitude = null;
        Float longitude = null;
        // Like the text branch, this path sends the location only when the location setting is on.
        DbLocation dbLocation = AppLike.selfInfo().latest_location();
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false) && dbLocation != null) {
            latitude = AppLike.selfInfo().latest_location().lat();
            longitude = AppLike.selfInfo().latest_location().lon();
        }
        Observable<FeedInfo> observable;
        // On this path the voice file goes with a voice card, not with the non-super case used by
        // the text path.
        if (voiceCard != null) {
            File voiceFile = new File(StoragePaths.voiceDir(context) + File.separator + "voice_feed.aac");
            RequestBody voiceBody = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
            picParams.put("voice_file\"; filename=\"" + voiceFile.getName(), voiceBody);
            // The voice and ordinary endpoints both take the image ratio and the tag ids built
            // from tagTitles.
            observable = feedApi.createVoiceFeed(picParams, imgRatio, latitude, longitude, type,
                    voiceCard.id(), voiceCard.song_card_voice_text(), tagIds(tagTitles));
        } else {
            observable = feedApi.createFeed(picParams, imgRatio, latitude, longitude, type, isSuperFeed ? 1 : 0, tagIds(tagTitles));
        }

        // Unlike the text path, a promotion here can be sent along with a voice file.
        if (shareURL != null && !TextUtils.isEmpty(shareURL.icon_url())) {
            picParams.put("promotion_logo", RequestBody.create(MediaType.parse("multipart/form-text"), shareURL.icon_url()));
            picParams.put("promotion_main_title", RequestBody.create(MediaType.parse("multipart/form-text"), shareURL.title()));
            picParams.put("promotion_to_url", RequestBody.create(MediaType.parse("multipart/form-text"), shareURL.url()));
        }

        if (superVoiceSecond > 0) {
            File file = voiceCommentFile();
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            picParams.put("super_voice_file\"; filename=\"" + file.getName(), body);
            picParams.put("super_voice_second", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(superVoiceSecond)));
        }

        if (AppLike.getInstance().getImSkinInfo() != null) {
            picParams.put("skin_id", RequestBody.create(MediaType.parse("multipart/form-text"), AppLike.getInstance().getImSkinInfo().skin_id()));
        }
        return observable;
    }


    @Override
    public void notifyMentions(HashSet<Long> atGroup, FeedInfo feedInfo) {
        // An empty mention set sends nothing and records no tracking event.
        if (atGroup.size() == 0) {
            return;
        }
        JSONArray uids = new JSONArray();
        for (Long uid : atGroup) {
            // Each mentioned user gets a notice with the feed id, the sender's profile, the first
            // picture URL (or an empty string when there are none) and the feed's super voice
            // data.
            imService.sendFeedNotice(String.valueOf(uid), FeedNoticeInfo.create(
                    feedInfo.uniq_id(), AppLike.selfUid(),
                    AppLike.selfName(), AppLike.selfAvatar(),
                    feedInfo.pic_urls() != null && feedInfo.pic_urls().size() > 0 ? feedInfo.pic_urls().get(0) : "",
                    "message",
                    context.getString(R.string.mention_notice), 0L,
                    "mention", null,
                    context.getString(R.string.mention_notice),
                    feedInfo.super_voice_url(), feedInfo.super_voice_second()
            ));

            uids.put(uid);
        }
        // One tracking event covers all mentioned uids, gathered into a JSON array during the
        // loop.
        AppLike.getTrackManager().trackEvent("at_somebody", StatisticJsonBuilder.referJson(uids));
    }
}
