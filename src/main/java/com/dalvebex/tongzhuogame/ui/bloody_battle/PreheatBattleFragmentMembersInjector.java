/*
 * Sets the eventBus, resources and isCoin fields of a PreheatBattleFragment from three providers.
 * injectMembers throws a NullPointerException for a null fragment before assigning anything. The
 * static injectEventBus, injectResources and injectCoin methods each write a single field from a
 * provider passed in, and skip the null check.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreheatBattleFragmentMembersInjector implements MembersInjector<PreheatBattleFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Boolean> coinProvider;

    public PreheatBattleFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Boolean> coinProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.coinProvider = coinProvider;
    }

    /**
     * Static shortcut that returns a new injector built from the three providers.
     */
    public static MembersInjector<PreheatBattleFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Boolean> coinProvider) {
        return new PreheatBattleFragmentMembersInjector(eventBusProvider, resourcesProvider, coinProvider);
    }

    @Override
    public void injectMembers(PreheatBattleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in the order eventBus, resources, isCoin. If a provider throws,
        // the fields after it are left unset.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.isCoin = coinProvider.get();
    }

    public static void injectEventBus(PreheatBattleFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(PreheatBattleFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectCoin(PreheatBattleFragment instance, Provider<Boolean> coinProvider) {
        instance.isCoin = coinProvider.get();
    }
}
