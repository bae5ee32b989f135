/*
 * Fills four injectable fields of a PartGameVersion8Fragment from Dagger providers. injectMembers
 * rejects a null target, then assigns eventBus, gson and resources from their providers and
 * userSession from the DeepLinkRouter provider. Each static inject method sets one field without
 * the null check; injectDeepLinkRouter is the one that writes userSession.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PartGameVersion8FragmentMembersInjector implements MembersInjector<PartGameVersion8Fragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public PartGameVersion8FragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<PartGameVersion8Fragment> create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new PartGameVersion8FragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);}

  @Override
  public void injectMembers(PartGameVersion8Fragment instance) {
    // Throwing first means no provider is queried and no field is set for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
    // The field named userSession holds a DeepLinkRouter, so any change to the field's type or to
    // this provider must keep the two assignable.
    instance.userSession = deepLinkRouterProvider.get();
  }

  public static void injectEventBus(PartGameVersion8Fragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(PartGameVersion8Fragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(PartGameVersion8Fragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Named after the provider rather than the field, it writes userSession, the same assignment
   * injectMembers makes last.
   */
  public static void injectDeepLinkRouter(PartGameVersion8Fragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.userSession = deepLinkRouterProvider.get();
  }
}
