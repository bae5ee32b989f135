/*
 * Dagger members injector for DiscussionGroupRecordTabFragment that fills its single injected
 * field, the event bus, from a stored provider.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupRecordTabFragment_MembersInjector implements MembersInjector<DiscussionGroupRecordTabFragment> {

    /**
     * Keeps the provider unresolved until injection time.
     */
    public DiscussionGroupRecordTabFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<DiscussionGroupRecordTabFragment> create(Provider<EventBus> eventBusProvider) {
        return new DiscussionGroupRecordTabFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(DiscussionGroupRecordTabFragment instance) {
        // Rejects a null fragment before reading the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() anew, so whether fragments share one bus depends on how
            // the provider is bound.
            instance.eventBus = eventBusProvider.get();
        }
    }

    public static void injectEventBus(DiscussionGroupRecordTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    private final Provider<EventBus> eventBusProvider;
}
