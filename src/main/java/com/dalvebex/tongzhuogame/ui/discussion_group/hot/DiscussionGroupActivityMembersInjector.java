package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injectable fields of a DiscussionGroupActivity from four providers. injectMembers sets
 * the base-activity fields through the BaseActivityInjector helpers and then the activity's
 * eventBus. The static injectEventBus sets only eventBus from a provider passed in, and create
 * builds the injector from the same four providers.
 */
public final class DiscussionGroupActivityMembersInjector implements MembersInjector<DiscussionGroupActivity> {

    private final Provider<UserDataManager> managerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;

    public DiscussionGroupActivityMembersInjector(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.managerProvider = managerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<DiscussionGroupActivity> create(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new DiscussionGroupActivityMembersInjector(managerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(DiscussionGroupActivity instance) {
        // A null instance throws NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The order is fixed: user data manager, gson, then the IMNotifier provider through
            // injectAppTracker, and the bus last.
            BaseActivityInjector.injectUserDataManager(instance, this.managerProvider);
            BaseActivityInjector.injectGson(instance, this.gsonProvider);
            BaseActivityInjector.injectAppTracker(instance, this.imNotifierProvider);
            // The bus is resolved with get() here, while the base helpers above are given their
            // providers rather than values.
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    /**
     * Sets only the bus field, with no null check, so a null instance fails on the assignment.
     */
    public static void injectEventBus(DiscussionGroupActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
