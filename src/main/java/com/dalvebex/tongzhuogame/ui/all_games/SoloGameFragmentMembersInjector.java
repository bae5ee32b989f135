/*
 * Fills the EventBus, Gson and Resources fields of a SoloGameFragment from Dagger providers
 * captured at construction. injectMembers rejects a null fragment and then writes all three
 * fields. Each static inject method sets one field on its own.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SoloGameFragmentMembersInjector implements MembersInjector<SoloGameFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Holding providers rather than values defers creating each dependency until injection runs.
     */
    public SoloGameFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<SoloGameFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        return new SoloGameFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(SoloGameFragment instance) {
        // Checked before any provider is called, so the NullPointerException carries a message
        // naming the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.gson = gsonProvider.get();
        instance.resources = resourcesProvider.get();
    }

    /**
     * Sets only the event bus and does no null check, so a null fragment fails on the field write.
     */
    public static void injectEventBus(SoloGameFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectGson(SoloGameFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectResources(SoloGameFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
