/*
 * Fills an OnBattleFragment's eventBus, resources and isCoin fields from three providers.
 * injectMembers rejects a null instance with a NullPointerException, then sets all three fields.
 * Each static inject method sets one field from the provider it is given, without that check, so a
 * null instance fails at the field write instead.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnBattleFragmentMembersInjector implements MembersInjector<OnBattleFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Boolean> coinProvider;

    public OnBattleFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Boolean> coinProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.coinProvider = coinProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<OnBattleFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Boolean> coinProvider) {
        return new OnBattleFragmentMembersInjector(eventBusProvider, resourcesProvider, coinProvider);
    }

    @Override
    public void injectMembers(OnBattleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are queried on every injection. Repeated injections get whatever each
        // provider returns at that time.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.isCoin = coinProvider.get();
    }

    public static void injectEventBus(OnBattleFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(OnBattleFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectCoin(OnBattleFragment instance, Provider<Boolean> coinProvider) {
        instance.isCoin = coinProvider.get();
    }
}
