/*
 * Sets the eventBus, resources and deepLinkRouter fields of an AIProfileFragment, each from its
 * own provider. injectMembers fills all three in one call after rejecting a null fragment, while
 * the three static helpers each set a single field with no null check, for callers that inject the
 * fields separately.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects an AIProfileFragment.
 */
public final class AiProfileFragmentMembersInjector implements MembersInjector<AIProfileFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public AiProfileFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<AIProfileFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new AiProfileFragmentMembersInjector(eventBusProvider, resourcesProvider, deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(AIProfileFragment instance) {
    // Throwing here means no field is touched for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order: bus, resources, router. Each value comes from one get
    // call, so whether the fragment shares an instance with other objects depends on how each
    // provider is bound.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectEventBus(AIProfileFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AIProfileFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectDeepLinkRouter(AIProfileFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }
}
