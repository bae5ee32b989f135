/*
 * Fills the four injected fields of a NearbyFeedsFragment from providers: the event bus, a Gson,
 * Resources and the deep link router, which is stored in urlRouter. injectMembers sets all four in
 * one call, while injectUrlRouter sets only the router.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NearbyFeedsFragmentMembersInjector implements MembersInjector<NearbyFeedsFragment> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the Gson stored in the fragment's gson field.
   */
  private final Provider<Gson> gsonProvider2;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public NearbyFeedsFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider2,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider2 = gsonProvider2;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  @Override
  public void injectMembers(NearbyFeedsFragment instance) {
    // A null target fails at once with a NullPointerException instead of a failure partway through
    // the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls new values from the providers, so injecting again replaces all four fields.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider2.get();
    instance.resources = resourcesProvider.get();
    instance.urlRouter = deepLinkRouterProvider.get();
  }

  public static MembersInjector<NearbyFeedsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider2,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new NearbyFeedsFragmentMembersInjector(
        eventBusProvider,
        gsonProvider2,
        resourcesProvider,
        deepLinkRouterProvider);
  }

  /**
   * Sets only urlRouter, leaving the other three fields untouched.
   */
  public static void injectUrlRouter(NearbyFeedsFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.urlRouter = deepLinkRouterProvider.get();
  }
}
