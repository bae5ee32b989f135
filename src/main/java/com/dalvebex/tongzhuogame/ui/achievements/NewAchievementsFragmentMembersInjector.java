/*
 * Fills a NewAchievementsFragment's eventBus, resources and deepLinkRouter fields from three
 * providers. injectMembers assigns all three after a null check. injectEventBus, injectResources
 * and injectDeepLinkRouter each assign one field from a provider handed in by the caller, with no
 * null check, and leave the other fields unchanged.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NewAchievementsFragmentMembersInjector implements MembersInjector<NewAchievementsFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<DeepLinkRouter> deepLinkRouterProvider;

    public NewAchievementsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
    }

    public static MembersInjector<NewAchievementsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        return new NewAchievementsFragmentMembersInjector(eventBusProvider, resourcesProvider, deepLinkRouterProvider);
    }

    /**
     * A null fragment is rejected with NullPointerException before any provider is touched;
     * otherwise each provider's get() runs once, in field order.
     */
    @Override
    public void injectMembers(NewAchievementsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = this.eventBusProvider.get();
        instance.resources = this.resourcesProvider.get();
        instance.deepLinkRouter = this.deepLinkRouterProvider.get();
    }

    public static void injectEventBus(NewAchievementsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(NewAchievementsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    /**
     * Only deepLinkRouter is written. A null instance fails on the assignment rather than with the
     * message used in injectMembers.
     */
    public static void injectDeepLinkRouter(NewAchievementsFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        instance.deepLinkRouter = deepLinkRouterProvider.get();
    }
}
