/*
 * Sets the eventBus, resources and urlRouter fields of an AchievementsFragment from three
 * providers. injectMembers sets all three after a null check. Each static inject method sets a
 * single field from the provider it is given, with no null check, and leaves the other fields as
 * they were.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AchievementsFragmentMembersInjector implements MembersInjector<AchievementsFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<DeepLinkRouter> deepLinkRouterProvider;

    public AchievementsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
    }

    public static MembersInjector<AchievementsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        return new AchievementsFragmentMembersInjector(eventBusProvider, resourcesProvider, deepLinkRouterProvider);
    }

    /**
     * Rejects a null fragment with a NullPointerException before touching any provider. Otherwise
     * it asks each provider once, in the order eventBus, resources, urlRouter.
     */
    @Override
    public void injectMembers(AchievementsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = this.eventBusProvider.get();
        instance.resources = this.resourcesProvider.get();
        instance.urlRouter = this.deepLinkRouterProvider.get();
    }

    /**
     * Each static setter calls get() on the provider supplied as an argument, not the one held by
     * this injector, so it works without an instance of this class.
     */
    public static void injectEventBus(AchievementsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(AchievementsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectUrlRouter(AchievementsFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        instance.urlRouter = deepLinkRouterProvider.get();
    }
}
