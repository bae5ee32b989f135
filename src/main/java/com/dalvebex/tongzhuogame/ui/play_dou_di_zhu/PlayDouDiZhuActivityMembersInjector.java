/*
 * Fills a PlayDouDiZhuActivity's injected fields from four providers. The user data manager, Gson
 * and notifier go through BaseActivityInjector into the base activity's fields, and then eventBus
 * is set directly. Each injection calls get on every provider once, so the providers' own scopes
 * decide whether instances are shared.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayDouDiZhuActivityMembersInjector implements MembersInjector<PlayDouDiZhuActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Keeps the providers rather than values; values are drawn on each injectMembers call.
     */
    public PlayDouDiZhuActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PlayDouDiZhuActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new PlayDouDiZhuActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(PlayDouDiZhuActivity instance) {
        // A null activity fails fast with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only eventBus, for callers that inject that single field.
     */
    public static void injectEventBus(PlayDouDiZhuActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
