/*
 * Drives voice danmu playback and upload for an attached SendDanmuView2, and registers every Rx
 * chain through addSubscription. sendDanmu maps a voice URL to a local path, reuses the file there
 * or downloads it, and passes the File to uploadFile, which plays it with RxAudioPlayer and calls
 * showSendSuccess once playback finishes. uploadCover posts a file to MultiMediaApi and hands the
 * returned voice_url to showSendError. Playback and stopping both run on one single-thread
 * executor, so they execute in the order they are subscribed.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.Context;
import android.support.annotation.NonNull;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.DanmuInteractor;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuView2;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

@PerActivity
public class DanmuInteractorImpl extends BasePresenter<SendDanmuView2> implements DanmuInteractor {

    private final EventBus eventBus;
    /**
     * Each instance has one worker thread for audio start and stop, so a stopPlay from clearDanmu
     * runs after any earlier play subscription and never alongside it.
     */
    private final Executor executor;
    private final Context context;
    private final OkHttpClient okHttpClient;
    private final MultiMediaApi multiMediaApi;

    @Inject
    DanmuInteractorImpl(EventBus eventBus, Context context, OkHttpClient okHttpClient, MultiMediaApi multiMediaApi) {
        this.eventBus = eventBus;
        this.executor = Executors.newSingleThreadExecutor();
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.multiMediaApi = multiMediaApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void uploadFile(File file) {
        // The view callback is delivered on the main thread and is skipped if the view was
        // detached during playback. Playback errors are ignored.
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.file(file).streamType(3).build()).subscribeOn(Schedulers.from(executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(finished -> {
            if (isViewAttached()) {
                getView().showSendSuccess();
            }
        }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendDanmu(String voiceUrl) {
        // Trace: if a file already exists at filePath, the first source emits it and first() stops
        // there, so no download starts. If not, the filter emits nothing, concat moves on to
        // FileDownloader, and its first File is taken. If neither source emits, first() errors
        // into NetErrorProcessor.
        final String filePath = StoragePaths.voiceAacPath(context, voiceUrl);
        // use the local file if it exists, otherwise download it first
        addSubscription(Observable.concat(
                Observable.fromCallable((Callable<File>) () -> new File(filePath))
                        .filter(File::exists),
                Observable.just(voiceUrl)
                        .flatMap(FileDownloader.download(okHttpClient, filePath)))
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe((Action1<File>) this::uploadFile, RxUtils.NetErrorProcessor));
    }

    @Override
    public void uploadCover(File file) {

        // The file is sent whole as a single multipart field named voice. The filter drops the
        // response if the view is no longer attached.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("voice", file.getName(), requestBody);
        addSubscription(multiMediaApi.uploadDanmuVoice(part)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(response -> {
                    return isViewAttached();
                })
                .subscribe(url -> getView().showSendError(url.getVoice_url()), throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().hideProgress();
                }));
    }

    @Override
    public void clearDanmu() {
        // defer delays stopPlay until subscription, so it runs on the shared executor rather than
        // on the caller's thread. Its Boolean result is discarded.
        addSubscription(Observable.defer((Func0<Observable<Boolean>>) () -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }
}
