/*
 * Fills a DiscussionGroupRecordActivity's injected fields through Dagger from four providers.
 * Three of them go through the shared BaseActivityInjector helpers, and the event bus is assigned
 * directly. The providers are only stored at construction and read when injectMembers runs.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupRecordActivity_MembersInjector implements MembersInjector<DiscussionGroupRecordActivity> {

    /**
     * Only stores the providers. Nothing is resolved until injectMembers or injectEventBus calls
     * get().
     */
    public DiscussionGroupRecordActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<DiscussionGroupRecordActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new DiscussionGroupRecordActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(DiscussionGroupRecordActivity instance) {
        // A null target fails here, before any provider is touched, so no partial injection
        // happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
            BaseActivityInjector.injectGson(instance, gsonProvider);
            // The IMNotifier provider is handed to the helper named injectAppTracker, which fills
            // whatever base-class field it targets.
            BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
            instance.eventBus = eventBusProvider.get();
        }
    }

    /**
     * Sets only the event bus. The base-class fields are left untouched, so this is not a
     * substitute for injectMembers.
     */
    public static void injectEventBus(DiscussionGroupRecordActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;
}
