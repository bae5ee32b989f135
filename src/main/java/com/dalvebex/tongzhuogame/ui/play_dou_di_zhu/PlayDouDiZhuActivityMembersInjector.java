package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector. The base-class fields are set before the activity's own eventBus.
 */
public final class PlayDouDiZhuActivityMembersInjector implements MembersInjector<PlayDouDiZhuActivity> {
    private final Provider<UserDataManager> utilsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> serviceProvider;

    private final Provider<EventBus> eventBusProvider;

    public PlayDouDiZhuActivityMembersInjector(Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> serviceProvider, Provider<EventBus> eventBusProvider) {
        this.utilsProvider = utilsProvider;
        this.gsonProvider = gsonProvider;
        this.serviceProvider = serviceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PlayDouDiZhuActivity> create(Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> serviceProvider, Provider<EventBus> eventBusProvider) {
        return new PlayDouDiZhuActivityMembersInjector(utilsProvider, gsonProvider, serviceProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(PlayDouDiZhuActivity instance) {
        // A null instance is rejected up front rather than failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        // The IMNotifier provider is used for the base class's app tracker.
        BaseActivityInjector.injectAppTracker(instance, serviceProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only eventBus, taking a fresh value from the provider.
     */
    public static void injectEventBus(PlayDouDiZhuActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
