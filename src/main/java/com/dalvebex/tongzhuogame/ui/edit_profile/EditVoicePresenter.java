package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.d_2;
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

import l.z;

import org.greenrobot.eventbus.EventBus;

import q.g_2;
import q.p.e.a_2;
import q.r.b_2;

import rx.schedulers.Schedulers;

/**
 * Per-activity presenter for voice editing. Method names follow the AvatarView interface, not what
 * each method actually does.
 */
@PerActivity
public class EditVoicePresenter extends BasePresenter<VoiceDemoView> implements AvatarView {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final SelfInfoApi selfInfoApi;
    private final Executor executor;
    private final Context context;
    private final MultiMediaApi multiMediaApi;
    private final z downloader;

    @Inject
    EditVoicePresenter(EventBus eventBus, Context context, MultiMediaApi multiMediaApi,
                       UserRepo userRepo, SelfInfoApi selfInfoApi, z downloader) {
        this.eventBus = eventBus;
        // The executor comes from ExecutorHolder rather than being injected, so the factory has no
        // provider for it.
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
    public void showAvatarFile(File file) {
        // Plays the audio file through the shared player on the injected executor, with a
        // PlayConfig setting of 3, and observes the result on the main thread.
        addSubscription(d_2.d().a(PlayConfig.a(file).a(3).a())
                .b(Schedulers.from(executor))
                .a(a_2.b())
                .a(played -> {
                    if (isViewAttached()) {
                        getView().hideVoiceDemoLoading();
                    }

                },throwable -> {
                    // The error branch touches the view without checking isViewAttached, unlike
                    // the success branch.
                    getView().hideVoiceDemoLoading();
                    getView().showVoiceDemoError();
                }));
    }

    @Override
    public void showAvatarError(String key) {

        String localPath = StoragePaths.voiceAacPath(context, key);

        // Play the cached file if it exists, otherwise fetch it first
        g_2<File> cache = g_2.a((Callable<File>) () -> new File(localPath)).k(File::exists);
        // The cache stream emits nothing when the file is missing, so the first() of the
        // concatenation only subscribes to the download in that case.
        g_2<File> downloaded = g_2.i(key).m(FileDownloader.fetch(key, localPath));

        // Concatenation order matters: cache first, then download. Reversing it would download
        // every time.
        addSubscription(g_2.b(cache, downloaded).y().d(Schedulers.io()).b((b_2<File>) this::showAvatarFile, RxUtils.NetErrorProcessor));

    }

    @Override
    public void hideAvatarLoading() {
        // Deferred so the player call runs on the executor at subscription time rather than on the
        // calling thread. Errors are ignored.
        addSubscription(g_2.d(() -> g_2.i(d_2.d().c()))
                .d(Schedulers.from(executor)).a(a_2.b()).b(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void showAvatarSaved() {
        // Builds a fixed list of four demos, each pairing a drawable with its aac file name. The
        // list is only shown if the view is still attached.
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
    public void showAvatarEmpty() {
        // Clears the voice by sending an empty voice url and, in parallel, sets the voice chat
        // price to 0. Zip waits for both calls, and either one failing fails the whole operation.
        addSubscription(g_2.c(
                userRepo.updateVoice(AppLike.selfUid(), "", SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location()),
                selfInfoApi.updateVoiceChatPrice(AppLike.selfUid(), 0), (self, price) -> Pair.create(self, price)
        )
                .a(RxUtils.<Pair<Self, VoiceChatPrice>>rxSchedulerHelper())
                .c(selfVoiceChatPricePair -> AppLike.getInstance().updateBasicInfo(selfVoiceChatPricePair.first))
                .k(selfVoiceChatPricePair -> isViewAttached())
                .b(self -> getView().showVoiceDemoSaved(), RxUtils.NetErrorProcessor));
    }

    @Override
    public void showVoiceDemoFile(String url) {
        // Same cache-then-fetch pattern as above, but the download goes through the injected
        // downloader.
        String localPath = StoragePaths.voiceAacPath(context, url);
        // Play the cached file if it exists, otherwise download it first
        g_2<File> cache = g_2.a((Callable<File>) () -> new File(localPath)).k(File::exists);
        g_2<File> downloaded = g_2.i(url).m(FileDownloader.download(downloader, localPath));

        addSubscription(g_2
                .b(cache, downloaded)
                .y()
                .d(Schedulers.io())
                .b((b_2<File>) this::showAvatarFile, RxUtils.NetErrorProcessor));
    }

    @Override
    public void showCroppedAvatar(File file) {
        // Uploads the file first, then updates the profile with the returned url. If the upload
        // fails, the profile update never runs.
        addSubscription(
                MultiMediaUtil.uploadVoice(multiMediaApi, file)
                        .m(voiceUrl -> userRepo.updateVoice(AppLike.selfUid(), voiceUrl.getVoice_url(), SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location()))
                        .a(RxUtils.rxSchedulerHelper())
                        .c(self -> AppLike.getInstance().updateBasicInfo(self))
                        .k(self -> isViewAttached())
                        .b(self -> getView().showVoiceDemoEmpty(), throwable -> {
                            RxUtils.NetErrorProcessor.call(throwable);
                            // The error branch calls getView() without an attachment check.
                            getView().showVoiceDemoLoading();
                        })
        );
    }


}
