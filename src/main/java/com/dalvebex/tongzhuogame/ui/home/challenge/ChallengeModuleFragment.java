/*
 * Implements Dagger's MembersInjector for ChallengeFragment with six providers: event bus, Android
 * Resources, location provider, deep link router, screen live API and Gson. injectMembers throws
 * NullPointerException for a null fragment; otherwise it pulls one value from each provider and
 * assigns them in constructor order. The static inject helpers write a single field from a
 * provider given in the call, for callers that hold providers but no injector. Each injection
 * calls get() afresh, so sharing of instances across fragments rests on how the providers are
 * scoped.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChallengeModuleFragment implements MembersInjector<ChallengeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Feeds the fragment's locationProvider field.
   */
  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<Gson> gsonProvider;

  public ChallengeModuleFragment(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns a new injector on each
   * call.
   */
  public static MembersInjector<ChallengeFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<LocationProvider> locationProviderProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<Gson> gsonProvider) {
    return new ChallengeModuleFragment(eventBusProvider, resourcesProvider, locationProviderProvider, deepLinkRouterProvider, screenLiveApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order matches the constructor's parameters. If a get() throws partway, the fields
    // after it keep their previous values.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(ChallengeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Like the other static helpers, this does not check the fragment for null. The provider's get()
   * runs before the null field write fails.
   */
  public static void injectResources(ChallengeFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectLocationProvider(ChallengeFragment instance, Provider<LocationProvider> locationProviderProvider) {
    instance.locationProvider = locationProviderProvider.get();
  }

  public static void injectDeepLinkRouter(ChallengeFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectScreenLiveApi(ChallengeFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectGson(ChallengeFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
