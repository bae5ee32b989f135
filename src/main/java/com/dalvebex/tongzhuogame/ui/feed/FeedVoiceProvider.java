/*
 * Fills the eventBus field of a FeedNearbySelectFragment from a provider, acting as a Dagger
 * MembersInjector. The provider is asked for a value on each injection, so whether fragments share
 * one EventBus depends on how that provider is bound.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FeedVoiceProvider implements MembersInjector<FeedNearbySelectFragment> {
    private final Provider<EventBus> eventBusProvider;

    public FeedVoiceProvider(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<FeedNearbySelectFragment> create(Provider<EventBus> eventBusProvider) {
        return new FeedVoiceProvider(eventBusProvider);
    }

    @Override
    public void injectMembers(FeedNearbySelectFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * This static form sets the single field directly and, unlike injectMembers, does not check
     * the instance for null.
     */
    public static void injectEventBus(FeedNearbySelectFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
