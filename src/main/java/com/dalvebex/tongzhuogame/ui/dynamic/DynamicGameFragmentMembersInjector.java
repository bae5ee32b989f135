/*
 * Fills five fields of a DynamicGameFragment for Dagger. Providers are stored at construction and
 * read only when injectMembers runs. injectMembers rejects a null fragment, then assigns the event
 * bus, resources, deep-link router, network helper and Gson in that order. Each static helper sets
 * one of these fields on its own. The NetUtils value goes into the field networkUtils.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DynamicGameFragmentMembersInjector implements MembersInjector<DynamicGameFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public DynamicGameFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<NetUtils> netUtilsProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns a new injector on each call, with no caching.
   */
  public static MembersInjector<DynamicGameFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<NetUtils> netUtilsProvider, Provider<Gson> gsonProvider) {
    return new DynamicGameFragmentMembersInjector(eventBusProvider, resourcesProvider, deepLinkRouterProvider, netUtilsProvider, gsonProvider);
  }

  public static void injectGson(DynamicGameFragment instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Fills networkUtils, the field that injectMembers also writes from netUtilsProvider.
   */
  public static void injectNetworkUtils(DynamicGameFragment instance,
      Provider<NetUtils> netUtilsProvider) {
    instance.networkUtils = netUtilsProvider.get();
  }

  public static void injectResources(DynamicGameFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectDeepLinkRouter(DynamicGameFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  @Override
  public void injectMembers(DynamicGameFragment instance) {
    // A null target is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one get() throws, fields assigned earlier keep their values and later fields stay unset.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.networkUtils = netUtilsProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only eventBus, and the other four fields keep whatever they held.
   */
  public static void injectEventBus(DynamicGameFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
