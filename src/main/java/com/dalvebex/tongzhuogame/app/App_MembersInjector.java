/*
 * Fills an App instance's dependency fields from nine providers held since construction.
 * injectMembers sets all nine fields in one pass. Seven of them receive DoubleCheck.lazy wrappers,
 * so their provider is consulted only when the field's get() is first called. IncomingCallManager
 * and CommonApi are instead fetched from their providers immediately. Each static inject method
 * repeats one of those assignments with a provider the caller supplies. The only state is the
 * stored providers, so one injector can serve any number of App instances.
 */
package com.dalvebex.tongzhuogame.app;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.TZAuthInterceptor;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.logic.vip.VipManager;

import app.chat.call.IMNotifier;
import app.chat.call.IncomingCallManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<EventBus> mBusProvider;

    private final Provider<TZAuthInterceptor> mTZAuthInterceptorProvider;

    private final Provider<UserRepo> mUserRepoProvider;

    private final Provider<VipManager> mVipManagerProvider;

    private final Provider<IncomingCallManager> mIncomingCallManagerProvider;

    private final Provider<CommonApi> mCommonApiProvider;

    private final Provider<IMNotifier> mIMNotifierProvider;

    private final Provider<OkHttpClient> mOkHttpClientProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
     * a null provider is stored and fails later, at injection or on the first lazy get().
     */
    public App_MembersInjector(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider, Provider<TZAuthInterceptor> mTZAuthInterceptorProvider, Provider<UserRepo> mUserRepoProvider, Provider<VipManager> mVipManagerProvider, Provider<IncomingCallManager> mIncomingCallManagerProvider, Provider<CommonApi> mCommonApiProvider, Provider<IMNotifier> mIMNotifierProvider, Provider<OkHttpClient> mOkHttpClientProvider) {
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
        assert mCommonApiProvider != null;
        this.mCommonApiProvider = mCommonApiProvider;
        assert mIMNotifierProvider != null;
        this.mIMNotifierProvider = mIMNotifierProvider;
        assert mOkHttpClientProvider != null;
        this.mOkHttpClientProvider = mOkHttpClientProvider;
    }

    /**
     * Same as calling the constructor with the nine providers in the same order, but typed as
     * MembersInjector<App> so callers depend only on the interface.
     */
    public static MembersInjector<App> create(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider, Provider<TZAuthInterceptor> mTZAuthInterceptorProvider, Provider<UserRepo> mUserRepoProvider, Provider<VipManager> mVipManagerProvider, Provider<IncomingCallManager> mIncomingCallManagerProvider, Provider<CommonApi> mCommonApiProvider, Provider<IMNotifier> mIMNotifierProvider, Provider<OkHttpClient> mOkHttpClientProvider) {
        return new App_MembersInjector(mGsonProvider, mBusProvider, mTZAuthInterceptorProvider, mUserRepoProvider, mVipManagerProvider, mIncomingCallManagerProvider, mCommonApiProvider, mIMNotifierProvider, mOkHttpClientProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // A null target fails at once with a clear message instead of with a bare
        // NullPointerException on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each DoubleCheck.lazy wrapper calls its provider at most once, on the first get(), and
        // returns that same object afterwards, so these dependencies are not created until App
        // first uses them.
        instance.mGson = DoubleCheck.lazy(mGsonProvider);
        instance.mBus = DoubleCheck.lazy(mBusProvider);
        instance.mYLAuthInterceptor = DoubleCheck.lazy(mTZAuthInterceptorProvider);
        instance.mUserRepo = DoubleCheck.lazy(mUserRepoProvider);
        instance.mVipManager = DoubleCheck.lazy(mVipManagerProvider);
        // These two are resolved now rather than lazily, so creating IncomingCallManager and
        // CommonApi, and any error while doing so, happens during injection itself.
        instance.mImIncomingManager = mIncomingCallManagerProvider.get();
        instance.mCommonApi = mCommonApiProvider.get();
        instance.mIMNotificationManager = DoubleCheck.lazy(mIMNotifierProvider);
        instance.mOkHttpClient = DoubleCheck.lazy(mOkHttpClientProvider);
    }

    /**
     * Each static inject method performs exactly one of the assignments in injectMembers, with the
     * same lazy or eager choice, for callers that set a single field.
     */
    public static void injectMGson(App instance, Provider<Gson> mGsonProvider) {
        instance.mGson = DoubleCheck.lazy(mGsonProvider);
    }

    public static void injectMBus(App instance, Provider<EventBus> mBusProvider) {
        instance.mBus = DoubleCheck.lazy(mBusProvider);
    }

    public static void injectMYLAuthInterceptor(App instance, Provider<TZAuthInterceptor> mTZAuthInterceptorProvider) {
        instance.mYLAuthInterceptor = DoubleCheck.lazy(mTZAuthInterceptorProvider);
    }

    public static void injectMUserRepo(App instance, Provider<UserRepo> mUserRepoProvider) {
        instance.mUserRepo = DoubleCheck.lazy(mUserRepoProvider);
    }

    public static void injectMVipManager(App instance, Provider<VipManager> mVipManagerProvider) {
        instance.mVipManager = DoubleCheck.lazy(mVipManagerProvider);
    }

    /**
     * Eager as in injectMembers: the provider's get() runs here, not on first use.
     */
    public static void injectMImIncomingManager(App instance, Provider<IncomingCallManager> mIncomingCallManagerProvider) {
        instance.mImIncomingManager = mIncomingCallManagerProvider.get();
    }

    public static void injectMCommonApi(App instance, Provider<CommonApi> mCommonApiProvider) {
        instance.mCommonApi = mCommonApiProvider.get();
    }

    public static void injectMIMNotificationManager(App instance, Provider<IMNotifier> mIMNotifierProvider) {
        instance.mIMNotificationManager = DoubleCheck.lazy(mIMNotifierProvider);
    }

    public static void injectMOkHttpClient(App instance, Provider<OkHttpClient> mOkHttpClientProvider) {
        instance.mOkHttpClient = DoubleCheck.lazy(mOkHttpClientProvider);
    }
}
