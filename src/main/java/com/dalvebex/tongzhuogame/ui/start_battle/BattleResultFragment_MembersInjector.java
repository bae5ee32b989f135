/*
 * Sets the EventBus field of a BattleResultFragment from a provider. injectMembers checks for a
 * null fragment first, while the static injectEventBus sets the same field without that check.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BattleResultFragment_MembersInjector implements MembersInjector<BattleResultFragment> {

    private final Provider<EventBus> eventBusProvider;

    public BattleResultFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<BattleResultFragment> create(Provider<EventBus> eventBusProvider) {
        return new BattleResultFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(BattleResultFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is read on every injection, so each fragment gets whatever instance it
        // returns at that moment.
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectEventBus(BattleResultFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
