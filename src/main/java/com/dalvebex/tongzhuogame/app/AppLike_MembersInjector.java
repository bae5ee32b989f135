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

    private final Provider<TZAuthInterceptor> mTZAuthInterceptorProvider;

    private final Provider<UserRepo> mUserRepoProvider;

    private final Provider<VipManager> mVipManagerProvider;

    private final Provider<IncomingCallManager> mIncomingCallManagerProvider;

    private final Provider<CallIncomingManager> mCallIncomingManagerProvider;

    private final Provider<CommonApi> mCommonApiProvider;

    private final Provider<IMNotifier> mIMNotifierProvider;

    private final Provider<OkHttpClient> mOkHttpClientProvider;

    private final Provider<EventTracker> mEventTrackerProvider;

    private final Provider<ScreenLiveApi> mScreenLiveApiProvider;

    public AppLike_MembersInjector(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider, Provider<TZAuthInterceptor> mTZAuthInterceptorProvider, Provider<UserRepo> mUserRepoProvider, Provider<VipManager> mVipManagerProvider, Provider<IncomingCallManager> mIncomingCallManagerProvider, Provider<CallIncomingManager> mCallIncomingManagerProvider, Provider<CommonApi> mCommonApiProvider, Provider<IMNotifier> mIMNotifierProvider, Provider<OkHttpClient> mOkHttpClientProvider, Provider<EventTracker> mEventTrackerProvider, Provider<ScreenLiveApi> mScreenLiveApiProvider) {
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mTZAuthInterceptorProvider != null;
        this.mTZAuthInterceptorProvider = mTZAuthInterceptorProvider;
        assert mUserRepoProvider != null;
        this.mUserRepoProvider = mUserRepoProvider;
        assert mVipManagerProvider != null;
        this.mVipManagerProvider = mVipManagerProvider;
        assert mIncomingCallManagerProvider != null;
        this.mIncomingCallManagerProvider = mIncomingCallManagerProvider;
        assert mCallIncomingManagerProvider != null;
        this.mCallIncomingManagerProvider = mCallIncomingManagerProvider;
        assert mCommonApiProvider != null;
        this.mCommonApiProvider = mCommonApiProvider;
        assert mIMNotifierProvider != null;
        this.mIMNotifierProvider = mIMNotifierProvider;
        assert mOkHttpClientProvider != null;
        this.mOkHttpClientProvider = mOkHttpClientProvider;
        assert mEventTrackerProvider != null;
        this.mEventTrackerProvider = mEventTrackerProvider;
        assert mScreenLiveApiProvider != null;
        this.mScreenLiveApiProvider = mScreenLiveApiProvider;
    }

    public static MembersInjector<AppLike> create(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider, Provider<TZAuthInterceptor> mTZAuthInterceptorProvider, Provider<UserRepo> mUserRepoProvider, Provider<VipManager> mVipManagerProvider, Provider<IncomingCallManager> mIncomingCallManagerProvider, Provider<CallIncomingManager> mCallIncomingManagerProvider, Provider<CommonApi> mCommonApiProvider, Provider<IMNotifier> mIMNotifierProvider, Provider<OkHttpClient> mOkHttpClientProvider, Provider<EventTracker> mEventTrackerProvider, Provider<ScreenLiveApi> mScreenLiveApiProvider) {
        return new AppLike_MembersInjector(mGsonProvider, mBusProvider, mTZAuthInterceptorProvider, mUserRepoProvider, mVipManagerProvider, mIncomingCallManagerProvider, mCallIncomingManagerProvider, mCommonApiProvider, mIMNotifierProvider, mOkHttpClientProvider, mEventTrackerProvider, mScreenLiveApiProvider);
    }

    @Override
    public void injectMembers(AppLike instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = DoubleCheck.lazy(mGsonProvider);
        instance.mBus = DoubleCheck.lazy(mBusProvider);
        instance.mYLAuthInterceptor = DoubleCheck.lazy(mTZAuthInterceptorProvider);
        instance.mUserRepo = DoubleCheck.lazy(mUserRepoProvider);
        instance.mVipManager = DoubleCheck.lazy(mVipManagerProvider);
        instance.mImIncomingManager = mIncomingCallManagerProvider.get();
        instance.mImCallManager = DoubleCheck.lazy(mCallIncomingManagerProvider);
        instance.mCommonApi = mCommonApiProvider.get();
        instance.mIMNotificationManager = DoubleCheck.lazy(mIMNotifierProvider);
        instance.mOkHttpClient = DoubleCheck.lazy(mOkHttpClientProvider);
        instance.mTrackManager = DoubleCheck.lazy(mEventTrackerProvider);
        instance.mScreenLiveApi = DoubleCheck.lazy(mScreenLiveApiProvider);
    }

    public static void injectMGson(AppLike instance, Provider<Gson> mGsonProvider) {
        instance.mGson = DoubleCheck.lazy(mGsonProvider);
    }

    public static void injectMBus(AppLike instance, Provider<EventBus> mBusProvider) {
        instance.mBus = DoubleCheck.lazy(mBusProvider);
    }

    public static void injectMYLAuthInterceptor(AppLike instance, Provider<TZAuthInterceptor> mTZAuthInterceptorProvider) {
        instance.mYLAuthInterceptor = DoubleCheck.lazy(mTZAuthInterceptorProvider);
    }

    public static void injectMUserRepo(AppLike instance, Provider<UserRepo> mUserRepoProvider) {
        instance.mUserRepo = DoubleCheck.lazy(mUserRepoProvider);
    }

    public static void injectMVipManager(AppLike instance, Provider<VipManager> mVipManagerProvider) {
        instance.mVipManager = DoubleCheck.lazy(mVipManagerProvider);
    }

    public static void injectMImIncomingManager(AppLike instance, Provider<IncomingCallManager> mIncomingCallManagerProvider) {
        instance.mImIncomingManager = mIncomingCallManagerProvider.get();
    }

    public static void injectMImCallManager(AppLike instance, Provider<CallIncomingManager> mCallIncomingManagerProvider) {
        instance.mImCallManager = DoubleCheck.lazy(mCallIncomingManagerProvider);
    }

    public static void injectMCommonApi(AppLike instance, Provider<CommonApi> mCommonApiProvider) {
        instance.mCommonApi = mCommonApiProvider.get();
    }

    public static void injectMIMNotificationManager(AppLike instance, Provider<IMNotifier> mIMNotifierProvider) {
        instance.mIMNotificationManager = DoubleCheck.lazy(mIMNotifierProvider);
    }

    public static void injectMOkHttpClient(AppLike instance, Provider<OkHttpClient> mOkHttpClientProvider) {
        instance.mOkHttpClient = DoubleCheck.lazy(mOkHttpClientProvider);
    }

    public static void injectMTrackManager(AppLike instance, Provider<EventTracker> mEventTrackerProvider) {
        instance.mTrackManager = DoubleCheck.lazy(mEventTrackerProvider);
    }

    public static void injectMScreenLiveApi(AppLike instance, Provider<ScreenLiveApi> mScreenLiveApiProvider) {
        instance.mScreenLiveApi = DoubleCheck.lazy(mScreenLiveApiProvider);
    }
}
