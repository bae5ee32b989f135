/*
 * Sets the eventBus and resources fields of a MyAchievementsFragment from two providers. They are
 * set together in injectMembers or singly through the static injectEventBus and injectResources.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyAchievementsFragmentMembersInjector implements MembersInjector<MyAchievementsFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public MyAchievementsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<MyAchievementsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new MyAchievementsFragmentMembersInjector(eventBusProvider, resourcesProvider);
    }

    /**
     * Throws NullPointerException for a null fragment before asking either provider. Otherwise
     * eventBus is assigned first and resources second, each from one get() call.
     */
    @Override
    public void injectMembers(MyAchievementsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = this.eventBusProvider.get();
        instance.resources = this.resourcesProvider.get();
    }

    /**
     * The static setters use the provider supplied by the caller, not this injector's fields, and
     * do not check the instance for null.
     */
    public static void injectEventBus(MyAchievementsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(MyAchievementsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
