package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills eventBus, gson and resources on a SoloGameFragment, getting one value from each provider
 * per call.
 */
public final class SoloGameFragmentMembersInjector implements MembersInjector<SoloGameFragment> {
    private final Provider<EventBus> eventBus;
    private final Provider<Gson> gson;
    private final Provider<Resources> resources;

    public SoloGameFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Gson> gson, Provider<Resources> resources) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.resources = resources;
    }

    public static MembersInjector<SoloGameFragment> create(Provider<EventBus> eventBus, Provider<Gson> gson, Provider<Resources> resources) {
        return new SoloGameFragmentMembersInjector(eventBus, gson, resources);
    }

    @Override
    public void injectMembers(SoloGameFragment instance) {
        // A null target throws at once instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.gson = gson.get();
        instance.resources = resources.get();
    }

    /**
     * These static helpers set one field each and skip the null check.
     */
    public static void injectEventBus(SoloGameFragment instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }

    public static void injectGson(SoloGameFragment instance, Provider<Gson> gson) {
        instance.gson = gson.get();
    }

    public static void injectResources(SoloGameFragment instance, Provider<Resources> resources) {
        instance.resources = resources.get();
    }
}
