/*
 * Dagger members injector for AIListFragment whose only job is to set the package-private eventBus
 * field from its provider.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AIListFragment_MembersInjector implements MembersInjector<AIListFragment> {
    private final Provider<EventBus> eventBusProvider;

    public AIListFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<AIListFragment> create(Provider<EventBus> eventBusProvider) {
        return new AIListFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(AIListFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Static form of the same assignment, usable without an injector instance.
     */
    public static void injectEventBus(AIListFragment instance,
            Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
