/*
 * Injects an EventBus from a provider into a MatchInviteFragment's eventBus field. injectMembers
 * throws on a null target before touching the provider. The static injectEventBus sets the same
 * field from a caller-supplied provider, with no null check.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchInviteFragmentMembersInjector implements MembersInjector<MatchInviteFragment> {
    private final Provider<EventBus> eventBusProvider;

    public MatchInviteFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MatchInviteFragment> create(Provider<EventBus> eventBusProvider) {
        return new MatchInviteFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(MatchInviteFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection rather than cached here.
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    public static void injectEventBus(MatchInviteFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
