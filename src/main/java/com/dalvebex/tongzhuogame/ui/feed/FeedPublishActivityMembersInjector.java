package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

/**
 * Fills the base-activity fields through the shared injector helpers and then sets the activity's
 * own event bus field.
 */
public final class FeedPublishActivityMembersInjector implements MembersInjector<FeedPublishActivity> {
    private final Provider<UserDataManager> utilsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> baseEventBusProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The third provider supplies the IM notifier, despite its event-bus-style name; the base
     * helper receives it as such.
     */
    public FeedPublishActivityMembersInjector(Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> baseEventBusProvider, Provider<EventBus> eventBusProvider) {
        this.utilsProvider = utilsProvider;
        this.gsonProvider = gsonProvider;
        this.baseEventBusProvider = baseEventBusProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<FeedPublishActivity> create(Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> baseEventBusProvider, Provider<EventBus> eventBusProvider) {
        return new FeedPublishActivityMembersInjector(utilsProvider, gsonProvider, baseEventBusProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(FeedPublishActivity instance) {
        // A null target fails fast here rather than partway through, with no field set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the subclass field, the same order the class
        // hierarchy declares them.
        BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, baseEventBusProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only the event bus, for callers that inject that one field by itself.
     */
    public static void injectEventBus(FeedPublishActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
