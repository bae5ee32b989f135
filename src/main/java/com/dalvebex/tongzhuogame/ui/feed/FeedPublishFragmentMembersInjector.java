/*
 * Dagger members injector for FeedPublishFragment that sets its one injected field, mEventBus,
 * from an EventBus provider fetched again on every call.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FeedPublishFragmentMembersInjector implements MembersInjector<FeedPublishFragment> {
    private final Provider<EventBus> eventBusProvider;

    public FeedPublishFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<FeedPublishFragment> create(Provider<EventBus> eventBusProvider) {
        return new FeedPublishFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(FeedPublishFragment instance) {
        // A null target fails before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mEventBus = eventBusProvider.get();
    }

    /**
     * Static form of the same assignment, usable without building an injector instance.
     */
    public static void injectEventBus(FeedPublishFragment instance, Provider<EventBus> eventBusProvider) {
        instance.mEventBus = eventBusProvider.get();
    }
}
