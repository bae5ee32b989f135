/*
 * Drives the settings screen: it clears and measures the app cache, logs the user out, checks the
 * server for a newer version, and saves the game voice and share-location values. Each action
 * builds an RxJava chain, composes RxUtils.rxSchedulerHelper, and passes the subscription to
 * addSubscription. Results reach the SettingView only while isViewAttached is true. Five
 * collaborators arrive through the constructor, but selfInfoApi is set afterwards by field
 * injection.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.SettingView;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

@PerActivity
public class SettingPresenter extends BasePresenter<SettingView> implements com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter {

    private final EventBus eventBus;
    private final AuthRepo authRepo;
    private final UserDataManager sessionManager;
    private final IMNotifier cacheHelper;
    private final CommonApi commonApi;
    /**
     * Null until the members injector has run on this instance, and updateMyselfSetting depends on
     * it.
     */
    @Inject
    SelfInfoApi selfInfoApi;

    @Inject
    SettingPresenter(EventBus eventBus, AuthRepo authRepo, UserDataManager sessionManager, IMNotifier cacheHelper, CommonApi commonApi) {
        this.eventBus = eventBus;
        this.authRepo = authRepo;
        this.sessionManager = sessionManager;
        this.cacheHelper = cacheHelper;
        this.commonApi = commonApi;
    }

    @Override
    public void clearCache() {
        // fromCallable defers the clearing until subscription. The Boolean result is ignored, so
        // the view is notified whatever it says. A thrown error is swallowed and produces no
        // callback.
        addSubscription(Observable.fromCallable((Callable<Boolean>) () -> CacheCleaner.clearAllCache(AppLike.getContext()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(cleared -> {
                    if (isViewAttached()) {
                        getView().onCacheCleared();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void logout() {
        // The push service is stopped first, and flatMap starts the server logout with the current
        // token only for each item that call emits.
        addSubscription(AppLike.getInstance().stopPushService()
                .flatMap(aVoid -> authRepo.logout(AppLike.selfInfo().token()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // App-level logout and clearing the stored user data happen only here,
                        // after the server call has emitted.
                        if (isViewAttached()) {
                            AppLike.getInstance().logout();
                            sessionManager.clearUserData();
                            getView().onLogoutSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            // The error is then passed on to NetErrorProcessor.
                            getView().onLogoutFailure();
                        }

                        RxUtils.NetErrorProcessor.call(throwable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    // Computes the total cache size and hands it to the view as formatted text
    @Override
    public void loadCacheSize() {
        // Any failure in measuring or formatting is dropped by IgnoreErrorProcessor, so the view
        // then receives no size.
        addSubscription(Observable.fromCallable((Callable<Long>) () -> CacheCleaner.getTotalCacheSize(AppLike.getContext()))
                .map(fileSize -> CacheCleaner.formatSize(AppLike.getContext(), fileSize))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(s -> {
                    if (isViewAttached()) {
                        getView().showCacheSize(s);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    // Asks the server for the latest version and offers it when newer than this build
    @Override
    public void checkAppUpdate() {
        addSubscription(commonApi.latestVersion("android", "9.0.0.6", "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(versionInfo -> {
                    // Compares the server's version_code with the fixed 257. A returned code of
                    // 258 shows the version info, while 257 or lower takes the else branch.
                    if (257 < versionInfo.info().version_code()) {
                        getView().showVersionInfo(versionInfo);
                    } else {
                        // When IS_PRODUCTION is false, the else branch still shows the version
                        // info, and the up-to-date toast appears either way.
                        if (!AppConfigModule.IS_PRODUCTION) {
                            getView().showVersionInfo(versionInfo);
                        }
                        ToastUtils.showToast("已是最新版本");
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void updateMyselfSetting(boolean locationToggled, int gameVoice, int shareLocation) {
        addSubscription(selfInfoApi.updateMyselfSetting(AppLike.selfUid(), PatchSetting.create(gameVoice, shareLocation))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(setting -> isViewAttached())
                .subscribe(setting -> getView().showMyselfSetting(locationToggled, setting), e -> {
                    getView().onUpdateSettingFailure();
                    RxUtils.IgnoreErrorProcessor.call(e);
                }));
    }
}
