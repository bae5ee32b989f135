/*
 * Drives the voice-editing screen. It plays local, demo or remote voice clips, lists four demo
 * entries, uploads a recorded clip and clears the saved voice, reporting each outcome to the
 * attached VoiceDemoView. Every asynchronous chain is registered through addSubscription.
 * playVoiceDemo and playVoiceUrl share one pattern: use a cached file at StoragePaths.voiceAacPath
 * if it exists, otherwise fetch it to that path, then hand the file to playVoiceFile. Profile
 * changes from upload or clear are pushed into AppLike before the view is told.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.VoiceChatPrice;
import com.dalvebex.model.user_info.types.VoiceDemo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.AvatarView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceDemoView;
import com.dalvebex.tongzhuogame.utils.ExecutorHolder;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

@PerActivity
public class EditVoicePresenter extends BasePresenter<VoiceDemoView> implements AvatarView {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final SelfInfoApi selfInfoApi;
    /**
     * Taken from ExecutorHolder rather than injected; playback start and stop both subscribe on
     * it, so player calls go through the same executor.
     */
    private final Executor executor;
    private final Context context;
    private final MultiMediaApi multiMediaApi;
    /**
     * Used only by playVoiceUrl for downloads; playVoiceDemo goes through FileDownloader.fetch
     * instead.
     */
    private final OkHttpClient downloader;

    @Inject
    EditVoicePresenter(EventBus eventBus, Context context, MultiMediaApi multiMediaApi,
                       UserRepo userRepo, SelfInfoApi selfInfoApi, OkHttpClient downloader) {
        this.eventBus = eventBus;
        this.executor = ExecutorHolder.getExecutor();
        this.context = context;
        this.multiMediaApi = multiMediaApi;
        this.userRepo = userRepo;
        this.selfInfoApi = selfInfoApi;
        this.downloader = downloader;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void playVoiceFile(File file) {
        // The player is subscribed on the executor and observed on the main thread, so view
        // callbacks run on the UI thread. On completion the view hears onPlaybackStopped only if
        // still attached; on error it gets onPlaybackStopped followed by showPlayVoiceError.
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.file(file).streamType(3).build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(played -> {
                    if (isViewAttached()) {
                        getView().onPlaybackStopped();
                    }

                },throwable -> {
                    getView().onPlaybackStopped();
                    getView().showPlayVoiceError();
                }));
    }

    @Override
    public void playVoiceDemo(String key) {

        // The fetch below writes to this same path, so a second call with the same key is served
        // from the cache.
        String localPath = StoragePaths.voiceAacPath(context, key);

        // Play the cached file if it exists, otherwise fetch it first
        Observable<File> cache = Observable.fromCallable((Callable<File>) () -> new File(localPath)).filter(File::exists);
        // Wrapping in just(key).flatMap means the fetch work only starts when concat subscribes to
        // this stream, which happens only after the cache stream completes without a file.
        Observable<File> downloaded = Observable.just(key).flatMap(FileDownloader.fetch(key, localPath));

        // first() takes the cached file when present and stops there, so no fetch is made.
        // subscribeOn(io) keeps the existence check and the fetch off the calling thread. Errors
        // go to NetErrorProcessor, including first() finding no item at all.
        addSubscription(Observable.concat(cache, downloaded).first().subscribeOn(Schedulers.io()).subscribe((Action1<File>) this::playVoiceFile, RxUtils.NetErrorProcessor));

    }

    @Override
    public void stopPlayback() {
        // defer postpones stopPlay until subscription, so it runs on the executor rather than the
        // caller's thread. The returned value is ignored and errors are dropped by
        // IgnoreErrorProcessor.
        addSubscription(Observable.defer(() -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadVoiceDemos() {
        // The list is rebuilt on every call. Each entry pairs a drawable resource URI, built with
        // this app's package name, with an .aac file name. It reaches the view only if one is
        // attached.
        List<VoiceDemo> voiceDemos = new ArrayList<>();
        voiceDemos.add(VoiceDemo.create(ImageUtils.buildResourceUri(R.drawable.ic_voice_demo_1, context.getPackageName()), "voice_demo_1.aac"));
        voiceDemos.add(VoiceDemo.create(ImageUtils.buildResourceUri(R.drawable.ic_voice_demo_2, context.getPackageName()), "voice_demo_2.aac"));
        voiceDemos.add(VoiceDemo.create(ImageUtils.buildResourceUri(R.drawable.ic_voice_demo_3, context.getPackageName()), "voice_demo_3.aac"));
        voiceDemos.add(VoiceDemo.create(ImageUtils.buildResourceUri(R.drawable.ic_voice_demo_4, context.getPackageName()), "voice_demo_4.aac"));
        if (isViewAttached()) {
            getView().showVoiceDemos(voiceDemos);
        }
    }

    @Override
    public void clearVoice() {
        // zip emits only once both the voice update and the price reset to 0 have emitted, pairing
        // their results. If either call fails, the whole chain errors before doOnNext, so AppLike
        // is not updated. The Self half of the pair refreshes AppLike before the attached check,
        // so app state changes even if the view has gone.
        addSubscription(Observable.zip(
                userRepo.updateVoice(AppLike.selfUid(), "", SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location()),
                selfInfoApi.updateVoiceChatPrice(AppLike.selfUid(), 0), (self, price) -> Pair.create(self, price)
        )
                .compose(RxUtils.<Pair<Self, VoiceChatPrice>>rxSchedulerHelper())
                .doOnNext(selfVoiceChatPricePair -> AppLike.getInstance().updateBasicInfo(selfVoiceChatPricePair.first))
                .filter(selfVoiceChatPricePair -> isViewAttached())
                .subscribe(self -> getView().onVoiceCleared(), RxUtils.NetErrorProcessor));
    }

    @Override
    public void playVoiceUrl(String url) {
        // Same cache-or-fetch pattern as playVoiceDemo, but the cache path is keyed by the URL and
        // the download uses the injected OkHttpClient.
        String localPath = StoragePaths.voiceAacPath(context, url);
        // Play the cached file if it exists, otherwise download it first
        Observable<File> cache = Observable.fromCallable((Callable<File>) () -> new File(localPath)).filter(File::exists);
        Observable<File> downloaded = Observable.just(url).flatMap(FileDownloader.download(downloader, localPath));

        addSubscription(Observable
                .concat(cache, downloaded)
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe((Action1<File>) this::playVoiceFile, RxUtils.NetErrorProcessor));
    }

    @Override
    public void uploadVoice(File file) {
        // flatMap starts the profile update only after the upload emits, using its voice URL. The
        // returned Self refreshes AppLike before the attached check. A failure in either step goes
        // to NetErrorProcessor and then to onVoiceUploadFailed.
        addSubscription(
                MultiMediaUtil.uploadVoice(multiMediaApi, file)
                        .flatMap(voiceUrl -> userRepo.updateVoice(AppLike.selfUid(), voiceUrl.getVoice_url(), SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location()))
                        .compose(RxUtils.rxSchedulerHelper())
                        .doOnNext(self -> AppLike.getInstance().updateBasicInfo(self))
                        .filter(self -> isViewAttached())
                        .subscribe(self -> getView().onVoiceSaved(), throwable -> {
                            RxUtils.NetErrorProcessor.call(throwable);
                            getView().onVoiceUploadFailed();
                        })
        );
    }


}
