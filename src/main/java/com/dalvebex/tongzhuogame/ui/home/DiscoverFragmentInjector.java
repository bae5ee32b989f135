/*
 * Fills the injectable fields of a DiscoverFragment from three providers: the EventBus goes into
 * userInfoCache, Resources into resources and DeepLinkRouter into urlOpener. injectMembers sets
 * all three in one pass. Each static inject method sets a single field from a provider passed in
 * by the caller, independent of this instance's providers.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscoverFragmentInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public DiscoverFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new DiscoverFragmentInjector(eventBusProvider, resourcesProvider, deepLinkRouterProvider);
  }

  public static void injectResources(DiscoverFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectDeepLinkRouter(DiscoverFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.urlOpener = deepLinkRouterProvider.get();
  }

  /**
   * Rejects a null fragment before any provider is read, so the failure carries a clear message
   * instead of surfacing on the first field write. Each field then gets its own provider get call.
   */
  @Override
  public void injectMembers(DiscoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoCache = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.urlOpener = deepLinkRouterProvider.get();
  }

  /**
   * Performs the same write as the first step of injectMembers, but usable on its own.
   */
  public static void injectEventBus(DiscoverFragment instance, Provider<EventBus> eventBusProvider) {
    instance.userInfoCache = eventBusProvider.get();
  }
}
