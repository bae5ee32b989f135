/*
 * Sets the three injected fields of a BasePlayGameActivity from the Providers given to its
 * constructor or to create. injectMembers rejects a null instance with a NullPointerException. It
 * then assigns userDataManager, gson and appTracker, in that order, from each Provider's get(),
 * with appTracker taking the IMNotifier value.
 */
package com.dalvebex.tongzhuogame.base;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class BasePlayGameActivityMembersInjector implements MembersInjector<BasePlayGameActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;

    public BasePlayGameActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
    }

    public static MembersInjector<BasePlayGameActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        return new BasePlayGameActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider);
    }

    @Override
    public void injectMembers(BasePlayGameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These fields are package-private in BaseMvpActivity, which lets this class in the same
        // package assign them directly.
        instance.userDataManager = userDataManagerProvider.get();
        instance.gson = gsonProvider.get();
        instance.appTracker = imNotifierProvider.get();
    }
}
