/*
 * Dagger members injector for LiveEndActivity that fills three base-activity fields from
 * providers. The constructor and create keep the providers. Each injectMembers call passes them to
 * BaseActivityInjector's static helpers.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.live_end;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class LiveEndActivityInjector implements MembersInjector<LiveEndActivity> {
    public LiveEndActivityInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
    }

    @Override
    public void injectMembers(LiveEndActivity instance) {
        // A null instance is rejected before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper is passed the provider itself, and the IMNotifier provider is the one handed
        // to injectAppTracker.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    }

    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<LiveEndActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider) {
        return new LiveEndActivityInjector(userDataManagerProvider, gsonProvider, imNotifierProvider);
    }
}
