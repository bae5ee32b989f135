/*
 * Fills the eventBus field of an AddFriendFragment from a provider. It does this either through
 * injectMembers or through the static injectEventBus helper.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddFriendFragment_MembersInjector implements MembersInjector<AddFriendFragment> {
    private final Provider<EventBus> eventBusProvider;

    public AddFriendFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<AddFriendFragment> create(Provider<EventBus> eventBusProvider) {
        return new AddFriendFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(AddFriendFragment instance) {
        // A null fragment is rejected with an explicit message before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Does the same assignment for one fragment without the explicit null check, reading the
     * provider again on each call.
     */
    public static void injectEventBus(AddFriendFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
