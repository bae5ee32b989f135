package com.dalvebex.tongzhuogame.ui.group_list;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base activity fields first, then eventBus, calling each provider once per injection.
 */
public final class GroupListActivity_MembersInjector
        implements MembersInjector<GroupListActivity> {
    private final Provider<UserDataManager> utilsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> statisticsProvider;

    private final Provider<EventBus> eventBusProvider;

    public GroupListActivity_MembersInjector(
            Provider<UserDataManager> utilsProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> statisticsProvider,
            Provider<EventBus> eventBusProvider) {
        this.utilsProvider = utilsProvider;
        this.gsonProvider = gsonProvider;
        this.statisticsProvider = statisticsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GroupListActivity> create(
            Provider<UserDataManager> utilsProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> statisticsProvider,
            Provider<EventBus> eventBusProvider) {
        return new GroupListActivity_MembersInjector(
                utilsProvider, gsonProvider, statisticsProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(GroupListActivity instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider names are paired with base fields as written: statisticsProvider feeds
        // injectAppTracker.
        BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, statisticsProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only eventBus and leaves base-class fields untouched.
     */
    public static void injectEventBus(GroupListActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
