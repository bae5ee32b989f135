/*
 * Sets the EventBus field of a FollowingFragment for Dagger. The field is set either through
 * injectMembers, which rejects a null fragment with a NullPointerException, or through the static
 * injectEventBus helper.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowingFragment_MembersInjector implements MembersInjector<FollowingFragment> {
    private final Provider<EventBus> eventBusProvider;

    public FollowingFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(FollowingFragment instance) {
        // The check fails early with a descriptive message instead of failing on the field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<FollowingFragment> create(Provider<EventBus> eventBusProvider) {
        return new FollowingFragment_MembersInjector(eventBusProvider);
    }

    /**
     * Does the same field assignment as injectMembers, for one field at a time, but without the
     * null check.
     */
    public static void injectEventBus(FollowingFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
