/*
 * Presenter behind the feed notice screen: it loads notices from the local repository and group
 * join requests from the server, plays comment voices, and answers join requests. loadNewNotices
 * uses the stored FEED_NOTICE_COUNT to fetch only that many new notices, and falls back to
 * loadAllNotices when the count is 0; both paths set the count back to 0. Playback first finds or
 * downloads an AAC file, then plays or stops it on one shared executor. agreeApply and rejectApply
 * patch the request on the server and, on success, send the applicant a reply through the IM
 * client.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.feed_notice.FeedNoticeRepo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupApplyInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

@PerActivity
public class FeedNoticePresenter extends BasePresenter<com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticeView>
        implements com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticePresenter {

    private final EventBus eventBus;
    private final FeedNoticeRepo feedNoticeRepo;
    private Context context;
    private OkHttpClient httpClient;
    private Executor executor;
    private GroupApi groupApi;
    private ImConversationApi imClient;

    @Inject
    FeedNoticePresenter(EventBus eventBus, Context context, FeedNoticeRepo feedNoticeRepo,
                        ImConversationApi imClient, GroupApi groupApi, OkHttpClient httpClient) {
        this.eventBus = eventBus;
        this.context = context;
        this.feedNoticeRepo = feedNoticeRepo;
        this.httpClient = httpClient;
        // stopVoice and playVoice both schedule on this executor, so their audio player calls
        // run in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        this.groupApi = groupApi;
        this.imClient = imClient;
    }

    /**
     * Reloads every stored notice and calls showLoadAllFooter only when the stored count exceeds
     * minSize.
     */
    private void refreshUnreadState(int minSize) {
        addSubscription(feedNoticeRepo.getAll()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedNoticeInfos -> isViewAttached())
                .subscribe(feedNoticeInfos -> {
                    if (feedNoticeInfos.size() > minSize) {
                        getView().showLoadAllFooter();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadNewNotices() {

        // The stored count sets how many of the newest notices to fetch; 0 sends the call to the
        // full reload instead.
        int count = PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0);
        if (count == 0) {
            loadAllNotices();
            return;
        }

        addSubscription(feedNoticeRepo.getNew(count)
                .doOnNext(feedNoticeInfos -> {
                    // Resetting to 0 makes the next call take the loadAllNotices path.
                    PreferenceUtils.putInt("FEED_NOTICE_COUNT", 0);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedNoticeInfos -> isViewAttached())
                .subscribe(feedNoticeInfos -> {
                    getView().showNotices(feedNoticeInfos);
                    // The number just shown becomes minSize. For example, 3 shown against 5 stored
                    // calls showLoadAllFooter.
                    refreshUnreadState(feedNoticeInfos.size());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void downloadAndPlayVoice(String feedCommentVoice) {
        // The local path is computed from the voice URL, and that same path is both checked for an
        // existing file and used as the download target.
        String path = StoragePaths.voiceAacPath(context, feedCommentVoice);
        // concat with first acts as a cache check: if the file exists, the first source emits it
        // and first stops before the download source is subscribed; otherwise the first source
        // completes empty and FileDownloader writes to path. If neither source emits, first
        // signals an error that reaches NetErrorProcessor.
        addSubscription(Observable
                .concat(Observable.fromCallable((Callable<File>) () -> new File(path))
                                .filter(File::exists),
                        Observable.just(feedCommentVoice)
                                .flatMap(FileDownloader.download(httpClient, path))  // download the voice first
                )
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe(this::playVoice, RxUtils.NetErrorProcessor));
    }

    @Override
    public void stopVoice() {
        // defer runs stopPlay only on subscription, so the stop runs on the single executor, after
        // any play already queued there.
        addSubscription(Observable
                .defer((Func0<Observable<Boolean>>) () ->
                        Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // Whatever stopPlay returns, the view's playing state is cleared on the main
                    // thread.
                    if (isViewAttached()) {
                        getView().clearPlayingVoice();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void loadAllNotices() {
        addSubscription(groupApi.getGroupApplyList()
                .map(groupApplyInfos -> {
                    // The count is reset inside map, so this happens only after the request list
                    // has arrived.
                    PreferenceUtils.putInt("FEED_NOTICE_COUNT", 0);
                    // toBlocking waits for the repository's first list on the thread running this
                    // map; the request entries are then appended to that same list.
                    List<FeedNoticeInfo> list = feedNoticeRepo.getAll().toBlocking().first();
                    for (GroupApplyInfo groupApplyInfo : groupApplyInfos) {
                        list.add(FeedNoticeInfo.create(groupApplyInfo));
                    }
                    // Negating compareTo sorts newest first, so a later created_at comes before an
                    // earlier one.
                    Collections.sort(list, (o1, o2) -> -o1.created_at().compareTo(o2.created_at()));
                    return list;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(feedNoticeInfos -> {
                    getView().showAllNotices(feedNoticeInfos);
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Plays the file on the music stream using the single executor; completion and failure both
     * clear the view's playing state, so the row stops showing playback either way.
     */
    private void playVoice(File file) {
        addSubscription(
                RxAudioPlayer.getInstance()
                        .play(PlayConfig.file(file)
                                .streamType(AudioManager.STREAM_MUSIC)
                                .build())
                        .subscribeOn(Schedulers.from(executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(next -> {
                            if (isViewAttached()) {
                                getView().clearPlayingVoice();
                            }
                        }, error -> {
                            if (isViewAttached()) {
                                getView().clearPlayingVoice();
                            }
                            RxUtils.IgnoreErrorProcessor.call(error);
                        })
        );
    }

    @Override
    public void agreeApply(FeedNoticeInfo info) {

        // Status 1 marks the request agreed and rejectApply sends 2, the same values the adapter
        // reads from voice_second.
        groupApi.patchGroupApply(info.group_id().intValue(), info.uid(), 1)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(baseResponse -> {
                    // An unsuccessful response ends without a reply to the applicant and without a
                    // group update.
                    if (!baseResponse.isSuccess()) {
                        return;
                    }
                    // The reply notice goes to the applicant's uid and carries this user's uid,
                    // name and avatar, with text formatted from voice_content.
                    imClient.sendFeedNotice(String.valueOf(info.uid()), FeedNoticeInfo.createGroupApplyReply(
                            info, AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                            context.getString(R.string.feed_notice_group_apply_reply_agree, info.voice_content())
                    ));

                    // The applicant is the single new member passed to both IM calls below.
                    List<EaseUser> users = new ArrayList<>();
                    users.add(EaseUser.create(info.uid(), info.username(), info.avatar_url()));

                    // The GroupInfo is assembled from the notice's own fields rather than fetched;
                    // uniq_id is the group identifier passed here and to saveGroupInviteMessage.
                    imClient.notifyGroupNewMembers(info.uniq_id(), "apply", users,
                            GroupInfo.fake(info.group_id(), info.uniq_id(),
                                    info.voice_content(), info.feed_first_pic_url(), info.feed_type()));
                    String txt = context.getString(R.string.im_group_joined_from_share_notice, info.username());

                    imClient.saveGroupInviteMessage(String.valueOf(info.uniq_id()), GroupSnapshotWithOwner.create(txt, users, null), false);

                    // Family groups also send a join_family tracking event keyed by group_id.
                    if (TextUtils.equals("family", info.feed_type())) {
                        AppLike.getTrackManager().trackEvent("join_family", StatisticJsonBuilder.idJson(info.group_id()));
                    }
                }, throwable -> {
                    // Codes are told apart only by value: 22608 shows the group_agree_member_upper
                    // error toast, 22617 shows the apply_has_been_confirm toast and reloads all
                    // notices, 22612 is dropped, and any other code goes to NetErrorProcessor.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 22608) {
                        ToastUtils.showErrorToast(R.string.group_agree_member_upper);
                    } else if (code == 22617) {
                        ToastUtils.showInfoToast(R.string.apply_has_been_confirm);
                        loadAllNotices();
                    } else if (code == 22612) {
                        // do nothing
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                });
    }

    @Override
    public void rejectApply(FeedNoticeInfo info) {
        groupApi.patchGroupApply(info.group_id().intValue(), info.uid(), 2)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(baseResponse -> {
                    if (!baseResponse.isSuccess()) {
                        return;
                    }
                    // A rejection only sends a reply to the applicant; unlike agreeApply, no IM
                    // group update or tracking follows.
                    imClient.sendFeedNotice(String.valueOf(info.uid()), FeedNoticeInfo.createGroupApplyReply(
                            info, AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                            context.getString(R.string.feed_notice_group_apply_reply_reject, info.voice_content()))
                    );
                }, throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    // Only 22617 gets special handling here, with a toast and a reload; every
                    // error, that one included, then goes to IgnoreErrorProcessor.
                    if (code == 22617) {
                        ToastUtils.showInfoToast(R.string.apply_has_been_confirm);
                        loadAllNotices();
                    }
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                });
    }
}
