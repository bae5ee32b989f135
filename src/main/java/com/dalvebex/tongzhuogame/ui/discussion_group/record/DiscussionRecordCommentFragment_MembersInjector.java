/*
 * Dagger members injector for DiscussionRecordCommentFragment that assigns its event bus field
 * from a stored provider when injectMembers is called.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionRecordCommentFragment_MembersInjector implements MembersInjector<DiscussionRecordCommentFragment> {

    /**
     * Stores the provider without resolving it.
     */
    public DiscussionRecordCommentFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<DiscussionRecordCommentFragment> create(Provider<EventBus> eventBusProvider) {
        return new DiscussionRecordCommentFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(DiscussionRecordCommentFragment instance) {
        // Null targets are rejected with an exception before any assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = eventBusProvider.get();
        }
    }

    /**
     * Static variant that takes the provider as an argument instead of using a stored one, and
     * sets the same single field.
     */
    public static void injectEventBus(DiscussionRecordCommentFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    private final Provider<EventBus> eventBusProvider;
}
