/*
 * Fills the eventBus field of a SearchFriendFragment from a provider. It does this through
 * injectMembers or through the static injectEventBus.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchFriendFragment_MembersInjector implements MembersInjector<SearchFriendFragment> {
    private final Provider<EventBus> eventBusProvider;

    public SearchFriendFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<SearchFriendFragment> create(Provider<EventBus> eventBusProvider) {
        return new SearchFriendFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(SearchFriendFragment instance) {
        // Rejects a null fragment with an explicit message before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Same assignment without the null check; the provider is read again on each call.
     */
    public static void injectEventBus(SearchFriendFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
