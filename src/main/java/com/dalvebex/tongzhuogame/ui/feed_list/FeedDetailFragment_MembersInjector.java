/*
 * Dagger members injector for FeedDetailFragment. The static create method and the constructor
 * both just capture the four providers; injectMembers then calls each provider once, in the order
 * event bus, resources, router, API, and assigns the results to the fragment. Each static inject
 * method repeats one of those assignments on its own.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the four injected fields of FeedDetailFragment. The DeepLinkRouter provider feeds the
 * field promotionNavigator.
 */
public final class FeedDetailFragment_MembersInjector implements MembersInjector<FeedDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<CommonApi> commonApiProvider;

  public FeedDetailFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<CommonApi> commonApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<FeedDetailFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<CommonApi> commonApiProvider) {
    return new FeedDetailFragment_MembersInjector(
        eventBusProvider, resourcesProvider, deepLinkRouterProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(FeedDetailFragment instance) {
    // Rejects a null fragment before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen one by one, so if a provider throws, the fields set before it keep their
    // new values and the later ones stay as they were.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.promotionNavigator = deepLinkRouterProvider.get();
    instance.commonApi = commonApiProvider.get();
  }

  /**
   * These per-field setters skip the null check; with a null instance the provider is still called
   * and the field store then throws NullPointerException.
   */
  public static void injectEventBus(
      FeedDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      FeedDetailFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Writes promotionNavigator only, leaving the other three fields untouched.
   */
  public static void injectPromotionNavigator(
      FeedDetailFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.promotionNavigator = deepLinkRouterProvider.get();
  }

  public static void injectCommonApi(
      FeedDetailFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
