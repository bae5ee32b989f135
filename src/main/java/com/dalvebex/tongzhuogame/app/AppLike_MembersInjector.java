package com.dalvebex.tongzhuogame.app;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.TZAuthInterceptor;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.logic.vip.VipManager;
import com.dalvebex.tongzhuogame.statistic.EventTracker;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;

import app.chat.call.IMNotifier;
import app.chat.call.IncomingCallManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of AppLike from twelve providers; most fields get a lazy wrapper so the
 * dependency is built on first use rather than at injection time.
 */
public final class AppLike_MembersInjector implements MembersInjector<AppLike> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<EventBus> mBusProvider;

    private final Provider<TZAuthInterceptor> mYLAuthInterceptorProvider;

    private final Provider<UserRepo> mUserRepoProvider;

    private final Provider<VipManager> mVipManagerProvider;

    private final Provider<IncomingCallManager> mImIncomingManagerProvider;

    private final Provider<CallIncomingManager> mImCallManagerProvider;

    private final Provider<CommonApi> mCommonApiProvider;

    private final Provider<IMNotifier> mIMNotificationManagerProvider;

    private final Provider<OkHttpClient> mOkHttpClientProvider;

    private final Provider<EventTracker> mTrackManagerProvider;

    private final Provider<ScreenLiveApi> mScreenLiveApiProvider;

    public AppLike_MembersInjector(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider, Provider<TZAuthInterceptor> mYLAuthInterceptorProvider, Provider<UserRepo> mUserRepoProvider, Provider<VipManager> mVipManagerProvider, Provider<IncomingCallManager> mImIncomingManagerProvider, Provider<CallIncomingManager> mImCallManagerProvider, Provider<CommonApi> mCommonApiProvider, Provider<IMNotifier> mIMNotificationManagerProvider, Provider<OkHttpClient> mOkHttpClientProvider, Provider<EventTracker> mTrackManagerProvider, Provider<ScreenLiveApi> mScreenLiveApiProvider) {
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mYLAuthInterceptorProvider != null;
        this.mYLAuthInterceptorProvider = mYLAuthInterceptorProvider;
        assert mUserRepoProvider != null;
        this.mUserRepoProvider = mUserRepoProvider;
        assert mVipManagerProvider != null;
        this.mVipManagerProvider = mVipManagerProvider;
        assert mImIncomingManagerProvider != null;
        this.mImIncomingManagerProvider = mImIncomingManagerProvider;
        assert mImCallManagerProvider != null;
        this.mImCallManagerProvider = mImCallManagerProvider;
        assert mCommonApiProvider != null;
        this.mCommonApiProvider = mCommonApiProvider;
        assert mIMNotificationManagerProvider != null;
        this.mIMNotificationManagerProvider = mIMNotificationManagerProvider;
        assert mOkHttpClientProvider != null;
        this.mOkHttpClientProvider = mOkHttpClientProvider;
        assert mTrackManagerProvider != null;
        this.mTrackManagerProvider = mTrackManagerProvider;
        assert mScreenLiveApiProvider != null;
        this.mScreenLiveApiProvider = mScreenLiveApiProvider;
    }

    public static MembersInjector<AppLike> create(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider, Provider<TZAuthInterceptor> mYLAuthInterceptorProvider, Provider<UserRepo> mUserRepoProvider, Provider<VipManager> mVipManagerProvider, Provider<IncomingCallManager> mImIncomingManagerProvider, Provider<CallIncomingManager> mImCallManagerProvider, Provider<CommonApi> mCommonApiProvider, Provider<IMNotifier> mIMNotificationManagerProvider, Provider<OkHttpClient> mOkHttpClientProvider, Provider<EventTracker> mTrackManagerProvider, Provider<ScreenLiveApi> mScreenLiveApiProvider) {
        return new AppLike_MembersInjector(mGsonProvider, mBusProvider, mYLAuthInterceptorProvider, mUserRepoProvider, mVipManagerProvider, mImIncomingManagerProvider, mImCallManagerProvider, mCommonApiProvider, mIMNotificationManagerProvider, mOkHttpClientProvider, mTrackManagerProvider, mScreenLiveApiProvider);
    }

    @Override
    public void injectMembers(AppLike instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = DoubleCheck.lazy(mGsonProvider);
        instance.mBus = DoubleCheck.lazy(mBusProvider);
        instance.mYLAuthInterceptor = DoubleCheck.lazy(mYLAuthInterceptorProvider);
        instance.mUserRepo = DoubleCheck.lazy(mUserRepoProvider);
        instance.mVipManager = DoubleCheck.lazy(mVipManagerProvider);
        instance.mImIncomingManager = mImIncomingManagerProvider.get();
        instance.mImCallManager = DoubleCheck.lazy(mImCallManagerProvider);
        instance.mCommonApi = mCommonApiProvider.get();
        instance.mIMNotificationManager = DoubleCheck.lazy(mIMNotificationManagerProvider);
        instance.mOkHttpClient = DoubleCheck.lazy(mOkHttpClientProvider);
        instance.mTrackManager = DoubleCheck.lazy(mTrackManagerProvider);
        instance.mScreenLiveApi = DoubleCheck.lazy(mScreenLiveApiProvider);
    }

    public static void injectMGson(AppLike instance, Provider<Gson> mGsonProvider) {
        instance.mGson = DoubleCheck.lazy(mGsonProvider);
    }

    public static void injectMBus(AppLike instance, Provider<EventBus> mBusProvider) {
        instance.mBus = DoubleCheck.lazy(mBusProvider);
    }

    public static void injectMYLAuthInterceptor(AppLike instance, Provider<TZAuthInterceptor> mYLAuthInterceptorProvider) {
        instance.mYLAuthInterceptor = DoubleCheck.lazy(mYLAuthInterceptorProvider);
    }

    public static void injectMUserRepo(AppLike instance, Provider<UserRepo> mUserRepoProvider) {
        instance.mUserRepo = DoubleCheck.lazy(mUserRepoProvider);
    }

    public static void injectMVipManager(AppLike instance, Provider<VipManager> mVipManagerProvider) {
        instance.mVipManager = DoubleCheck.lazy(mVipManagerProvider);
    }

    public static void injectMImIncomingManager(AppLike instance, Provider<IncomingCallManager> mImIncomingManagerProvider) {
        instance.mImIncomingManager = mImIncomingManagerProvider.get();
    }

    public static void injectMImCallManager(AppLike instance, Provider<CallIncomingManager> mImCallManagerProvider) {
        instance.mImCallManager = DoubleCheck.lazy(mImCallManagerProvider);
    }

    public static void injectMCommonApi(AppLike instance, Provider<CommonApi> mCommonApiProvider) {
        instance.mCommonApi = mCommonApiProvider.get();
    }

    public static void injectMIMNotificationManager(AppLike instance, Provider<IMNotifier> mIMNotificationManagerProvider) {
        instance.mIMNotificationManager = DoubleCheck.lazy(mIMNotificationManagerProvider);
    }

    public static void injectMOkHttpClient(AppLike instance, Provider<OkHttpClient> mOkHttpClientProvider) {
        instance.mOkHttpClient = DoubleCheck.lazy(mOkHttpClientProvider);
    }

    public static void injectMTrackManager(AppLike instance, Provider<EventTracker> mTrackManagerProvider) {
        instance.mTrackManager = DoubleCheck.lazy(mTrackManagerProvider);
    }

    public static void injectMScreenLiveApi(AppLike instance, Provider<ScreenLiveApi> mScreenLiveApiProvider) {
        instance.mScreenLiveApi = DoubleCheck.lazy(mScreenLiveApiProvider);
    }
}
