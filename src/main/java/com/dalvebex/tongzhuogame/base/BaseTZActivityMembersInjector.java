/*
 * Sets the three injected fields of a BaseTZActivity from the Providers given to its constructor
 * or to create. A null instance is rejected with a NullPointerException before any Provider is
 * called. Otherwise userDataManager, gson and appTracker are assigned in that order from each
 * Provider's get().
 */
package com.dalvebex.tongzhuogame.base;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class BaseTZActivityMembersInjector implements MembersInjector<BaseTZActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;

    public BaseTZActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
    }

    public static MembersInjector<BaseTZActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        return new BaseTZActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider);
    }

    @Override
    public void injectMembers(BaseTZActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userDataManager = userDataManagerProvider.get();
        instance.gson = gsonProvider.get();
        // appTracker is typed IMNotifier, so it takes the value from the IMNotifier provider.
        instance.appTracker = imNotifierProvider.get();
    }
}
