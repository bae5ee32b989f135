/*
 * Fills a PartyGameFragment's four injected fields from Dagger providers. injectMembers takes one
 * value from each provider per call and writes it straight onto the fragment, so the fragment must
 * expose eventBus, resources, gson and rechargeNavigator as fields this class can reach. create is
 * the factory entry point. The static inject methods each set a single field and can be called in
 * any order.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PartyGameFragmentModule implements MembersInjector<PartyGameFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public PartyGameFragmentModule(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  @Override
  public void injectMembers(PartyGameFragment instance) {
    // A null fragment fails fast with this NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
    // The DeepLinkRouter provider feeds the field named rechargeNavigator, so that field's type
    // must accept a DeepLinkRouter.
    instance.rechargeNavigator = deepLinkRouterProvider.get();
  }

  public static MembersInjector<PartyGameFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new PartyGameFragmentModule(eventBusProvider, resourcesProvider, gsonProvider, deepLinkRouterProvider);
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check of their own, so a null
   * instance ends in a plain NullPointerException on the field write.
   */
  public static void injectEventBus(PartyGameFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(PartyGameFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGson(PartyGameFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectRechargeNavigator(PartyGameFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.rechargeNavigator = deepLinkRouterProvider.get();
  }
}
