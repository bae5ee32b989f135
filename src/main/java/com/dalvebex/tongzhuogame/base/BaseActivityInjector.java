/*
 * Fills the three injected fields of a BaseMvpActivity (userDataManager, gson and appTracker) from
 * the Providers passed to the constructor or to create. injectMembers sets all three in one call.
 * Each static inject method sets one field from a Provider given in that call, so it works without
 * an injector instance. Every assignment calls get() on its Provider when injection runs, so the
 * field holds whatever that Provider returns at that moment.
 */
package com.dalvebex.tongzhuogame.base;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class BaseActivityInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<BaseMvpActivity<V, P>> {
    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;

    public BaseActivityInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseMvpActivity<V, P>> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        return new BaseActivityInjector<V, P>(userDataManagerProvider, gsonProvider, imNotifierProvider);
    }

    /**
     * The field is named appTracker but its type is IMNotifier, so its value comes from the
     * IMNotifier provider.
     */
    public static <V extends MvpView, P extends MvpPresenter<V>> void injectAppTracker(BaseMvpActivity<V, P> instance, Provider<IMNotifier> imNotifierProvider) {
        instance.appTracker = imNotifierProvider.get();
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void injectUserDataManager(BaseMvpActivity<V, P> instance, Provider<UserDataManager> userDataManagerProvider) {
        instance.userDataManager = userDataManagerProvider.get();
    }

    @Override
    public void injectMembers(BaseMvpActivity<V, P> instance) {
        // A null instance fails with a NullPointerException before any Provider is called, so no
        // field is set partly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userDataManager = userDataManagerProvider.get();
        instance.gson = gsonProvider.get();
        instance.appTracker = imNotifierProvider.get();
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void injectGson(BaseMvpActivity<V, P> instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
