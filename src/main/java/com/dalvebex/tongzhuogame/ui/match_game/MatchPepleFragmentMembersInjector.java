/*
 * Fills a MatchPepleFragment's eventBus, gson and resources fields from three stored providers, in
 * that order. injectMembers guards against a null target with a descriptive NullPointerException.
 * The three static methods each assign one field from a provider given by the caller.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchPepleFragmentMembersInjector implements MembersInjector<MatchPepleFragment> {
    /**
     * Stored as providers, so every injection calls get() anew.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;

    public MatchPepleFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<MatchPepleFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        return new MatchPepleFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(MatchPepleFragment instance) {
        // Checked first, so no provider is queried for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = this.eventBusProvider.get();
            instance.gson = this.gsonProvider.get();
            instance.resources = this.resourcesProvider.get();
        }
    }

    /**
     * No null check here; a null instance fails on the field write after the provider's get() has
     * already run.
     */
    public static void injectEventBus(MatchPepleFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectGson(MatchPepleFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    /**
     * Sets only resources; eventBus and gson keep whatever they held.
     */
    public static void injectResources(MatchPepleFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
