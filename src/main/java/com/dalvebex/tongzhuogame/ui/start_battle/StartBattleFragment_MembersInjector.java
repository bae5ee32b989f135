/*
 * Fills StartBattleFragment's EventBus and Resources fields from their providers. injectMembers
 * rejects a null fragment and then sets both fields. The static injectEventBus and injectResources
 * each set one field and have no null check.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StartBattleFragment_MembersInjector implements MembersInjector<StartBattleFragment> {

    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;

    public StartBattleFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<StartBattleFragment> create(Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        return new StartBattleFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(StartBattleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are package-private in the fragment, and this class shares its package, so
        // they are written directly.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static void injectEventBus(StartBattleFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(StartBattleFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
