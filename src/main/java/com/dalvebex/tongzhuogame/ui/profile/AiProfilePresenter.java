/*
 * Loads and shows the data for an AI user's profile page and plays or stops its voice clips. Each
 * request is wrapped with addSubscription and goes through RxUtils.rxSchedulerHelper or an
 * explicit scheduler. Most data requests are dropped by an isViewAttached filter before the view
 * is touched. Voice playback is split in two: playVoice finds the clip on disk or downloads it on
 * the IO scheduler. Then playAudio and stopVoice run the player on one shared single-thread
 * executor, so play and stop calls are handled one after another.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import rx.functions.Func0;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import okhttp3.OkHttpClient;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileAiPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileAiView;
import com.dalvebex.tongzhuogame.utils.AiUserCache;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;


import org.greenrobot.eventbus.EventBus;


import rx.schedulers.Schedulers;

@PerActivity
public class AiProfilePresenter extends BasePresenter<ProfileAiView> implements ProfileAiPresenter {

    private final EventBus eventBus;
    private final ImConversationApi chatClient;
    private final UserInfoApi userInfoApi;
    private final AiApi aiApi;
    private final Context context;
    /**
     * Single-thread executor behind both playAudio and stopVoice, so their subscribe work is
     * queued on one thread and runs in the order it was submitted.
     */
    private final Executor executor;
    private final OkHttpClient httpClient;
    private final ScreenLiveApi screenLiveApi;

    @Inject
    AiProfilePresenter(EventBus eventBus, ImConversationApi chatClient,
                              UserInfoApi userInfoApi,
                              Context context, OkHttpClient httpClient,
                              ScreenLiveApi screenLiveApi, AiApi aiApi) {
        this.eventBus = eventBus;
        this.chatClient = chatClient;
        this.userInfoApi = userInfoApi;
        this.context = context;
        this.aiApi = aiApi;
        this.executor = Executors.newSingleThreadExecutor();
        this.httpClient = httpClient;
        this.screenLiveApi = screenLiveApi;
    }

    /**
     * Plays a local file through the shared RxAudioPlayer. The loading indicator is hidden on both
     * success and error, but only while the view is attached, and errors are then passed on to
     * IgnoreErrorProcessor.
     */
    private void playAudio(File file) {
        addSubscription(
                RxAudioPlayer.getInstance().play(
                        PlayConfig.file(file)
                                .streamType(3).build()
                )
                        .subscribeOn(Schedulers.from(executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            if (isViewAttached()) {
                                dismissLoading();
                            }
                        }, (throwable -> {
                            if (isViewAttached()) {
                                dismissLoading();
                            }
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                        }))
        );
    }

    private void dismissLoading() {
        getView().hideProfileLoading();
    }

    @Override
    public void loadAiUser(long uid) {
        // Fetches the relationship list for uid and hands it to showRelationList. Results that
        // arrive after the view detached are filtered out, while errors still reach
        // NetErrorProcessor.
        addSubscription(userInfoApi.getUserRelationshipList(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(relations -> isViewAttached())
                .subscribe(userTags -> {
                    getView().showRelationList(userTags);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void stopVoice() {
        addSubscription(
                Observable.defer((Func0<Observable<Boolean>>) () -> {
                    return Observable.just(
                            RxAudioPlayer.getInstance().stopPlay()
                    );
                })
                        .subscribeOn(Schedulers.from(executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            if (isViewAttached()) {
                                dismissLoading();
                            }
                        }, RxUtils.IgnoreErrorProcessor)

        );
    }

    @Override
    public void loadRoomInfo(long roomId) {
        addSubscription(
                screenLiveApi.getRoomInfo(String.valueOf(roomId))
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(relation -> isViewAttached())
                        .subscribe((room -> {
                            getView().showRoomInfo(room);
                        }), (throwable -> {
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                            // Errors skip the isViewAttached filter, so this handler runs even
                            // after detach. Error code 22407 additionally shows a toast; other
                            // codes are only passed to IgnoreErrorProcessor.
                            if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                                ToastUtils.show("仅房主的好友可进入");
                            }
                        }))
        );
    }

    @Override
    public void getCpUser(long uid) {
        addSubscription(
                userInfoApi.getCpUser(uid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(relation -> isViewAttached())
                        .subscribe((info) -> {
                                    getView().showCpUser(info);
                                }
                                , RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void loadAiInfo(String aiId) {
        addSubscription(
                aiApi.getAiUserInfo(aiId)
                        .compose(RxUtils.<AiUserInfo>rxSchedulerHelper())
                        .filter(relation -> isViewAttached())
                        .subscribe(aiInfo -> {
                            getView().showAiInfo(aiInfo);
                        }, RxUtils.NetErrorProcessor)

        );
    }

    @Override
    public void loadAiStatus(long uid) {
        addSubscription(
                userInfoApi.getUserRelationship(uid)
                        .compose(RxUtils.<UserRelationStatus>rxSchedulerHelper())
                        .filter(relationStatus -> isViewAttached())
                        .subscribe((realtion) -> {
                            getView().showRelationStatus(realtion);
                        }, RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void loadAiFriendCount(long uid) {
        addSubscription(
                userInfoApi.getUserImpression(uid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(friends -> isViewAttached())
                        .subscribe(friendsCount -> {
                            getView().showImpressionList(friendsCount);
                        }, RxUtils.NetErrorProcessor)

        );
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * True only for the three listed game ids; TextUtils.equals tolerates a null id, which gives
     * false.
     */
    private boolean isSupportedGame(GameInfo info) {
        return TextUtils.equals("MagicBrick", info.id()) ||
                TextUtils.equals("Linkup", info.id()) ||
                TextUtils.equals("GoldMiner", info.id());
    }

    @Override
    public void playVoice(String voiceId) {
        // The same path serves as both the cache check and the download target, so a clip
        // downloaded once is found on disk by the next call with the same voiceId.
        final String path = StoragePaths.voiceAacPath(context, voiceId);
        addSubscription(
                Observable.concat(
                        Observable.fromCallable((Callable<File>) () -> new File(path))
                                .filter(File::exists),
                        Observable.just(voiceId)
                                .flatMap(FileDownloader.download(httpClient, path))
                )
                        .first()
                        .subscribeOn(Schedulers.io())
                        .subscribe((file) -> {
                            // This runs on the IO thread; playAudio itself moves playback to the
                            // shared executor and UI work to the main thread.
                            playAudio(file);
                        }, RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void deleteAiFriend(AiUserInfo info) {
        addSubscription(
                aiApi.removeAi(info.ai_id())
                        .doOnNext(result -> {
                            if (result.isSuccess()) {
                                AiUserCache.removeFriend(info);
                                chatClient.addMiniCardMessage(String.valueOf(info.uid()));
                            }
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(booleanResult -> isViewAttached())
                        .subscribe((result) -> {
                            // The view is switched to its empty relation state only for a
                            // successful result; an unsuccessful one changes nothing on screen.
                            if (result.isSuccess()) {
                                getView().showEmptyRelation();
                            }
                        }, RxUtils.NetErrorProcessor)

        );
    }

}
