/*
 * Fills the eventBus and resources fields of a NewGameRankFragment from two Dagger providers.
 * injectMembers rejects a null fragment and then reads each provider once. create wraps the
 * providers in a new injector, and the two static helpers each set a single field without the null
 * check.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NewRankModule implements MembersInjector<NewGameRankFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public NewRankModule(Provider<EventBus> eventBusProvider,
                         Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(NewGameRankFragment instance) {
        // Fails with a NullPointerException before either provider is read, so a null fragment
        // triggers no provider lookups.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static MembersInjector<NewGameRankFragment> create(Provider<EventBus> eventBusProvider,
                                                              Provider<Resources> resourcesProvider) {
        return new NewRankModule(eventBusProvider, resourcesProvider);
    }

    /**
     * Reads the provider on every call; repeated calls may assign different instances if the
     * provider is not scoped.
     */
    public static void injectEventBus(NewGameRankFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(NewGameRankFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
