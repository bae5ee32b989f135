/*
 * Dagger members injector that fills a FeedPublishActivity's injected fields from four providers
 * held since construction. The shared base-activity fields go through BaseActivityInjector
 * helpers, and the activity's own eventBus field is set directly. Each injection call asks every
 * provider for a value again rather than caching one, so whether instances are shared depends only
 * on how each provider is scoped.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FeedPublishActivityMembersInjector implements MembersInjector<FeedPublishActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;

    public FeedPublishActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<FeedPublishActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new FeedPublishActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(FeedPublishActivity instance) {
        // A null target fails at once with an NPE, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        // The IMNotifier provider is handed to injectAppTracker, so the base field that helper
        // fills gets an IMNotifier value.
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only the eventBus field, leaving the base-activity fields alone, for callers that need
     * just that one injection.
     */
    public static void injectEventBus(FeedPublishActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
