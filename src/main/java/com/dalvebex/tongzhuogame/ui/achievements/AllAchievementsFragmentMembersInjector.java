/*
 * Sets the eventBus and resources fields of an AllAchievementsFragment from two providers. They
 * are set either together through injectMembers or one at a time through the static injectEventBus
 * and injectResources.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllAchievementsFragmentMembersInjector implements MembersInjector<AllAchievementsFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public AllAchievementsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<AllAchievementsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new AllAchievementsFragmentMembersInjector(eventBusProvider, resourcesProvider);
    }

    /**
     * A null fragment is rejected with a NullPointerException before any provider is called;
     * otherwise each provider's get() runs once.
     */
    @Override
    public void injectMembers(AllAchievementsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = this.eventBusProvider.get();
        instance.resources = this.resourcesProvider.get();
    }

    public static void injectEventBus(AllAchievementsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Like injectEventBus, this writes the field with no null check and uses the provider passed
     * in rather than this injector's.
     */
    public static void injectResources(AllAchievementsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
