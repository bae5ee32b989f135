/*
 * Dagger members injector for DiscussionRecordPostFragment that assigns its event bus field from a
 * stored provider on each injectMembers call.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionRecordPostFragment_MembersInjector implements MembersInjector<DiscussionRecordPostFragment> {

    /**
     * Stores the provider without resolving it.
     */
    public DiscussionRecordPostFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<DiscussionRecordPostFragment> create(Provider<EventBus> eventBusProvider) {
        return new DiscussionRecordPostFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(DiscussionRecordPostFragment instance) {
        // Null targets are rejected before any assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = eventBusProvider.get();
        }
    }

    /**
     * Static variant that uses the provider passed in rather than the stored one.
     */
    public static void injectEventBus(DiscussionRecordPostFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    private final Provider<EventBus> eventBusProvider;
}
