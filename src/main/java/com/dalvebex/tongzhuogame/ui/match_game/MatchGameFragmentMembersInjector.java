/*
 * Sets a MatchGameFragment's eventBus, gson and resources fields from three providers.
 * injectMembers throws on a null target and otherwise fills all three in that order. Each static
 * inject method sets just one field, from a provider passed in by the caller. Nothing is cached
 * here, so each injection calls get() again.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchGameFragmentMembersInjector implements MembersInjector<MatchGameFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;

    public MatchGameFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Forwards the three providers in constructor order.
     */
    public static MembersInjector<MatchGameFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        return new MatchGameFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(MatchGameFragment instance) {
        // A null target throws with a fixed message before any get() call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = this.eventBusProvider.get();
            instance.gson = this.gsonProvider.get();
            instance.resources = this.resourcesProvider.get();
        }
    }

    /**
     * The static setters skip the null check and ignore this injector's stored providers, using
     * only the one passed in.
     */
    public static void injectEventBus(MatchGameFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectGson(MatchGameFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectResources(MatchGameFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
