/*
 * Fills seven injectable fields of a HomeFragment from Dagger providers stored at construction.
 * injectMembers rejects a null target, then assigns each field from its provider's get() in the
 * order the providers are declared. Each static inject method sets one of those fields on its own,
 * without the null check. Two fields are named differently from their provider: locationManager
 * comes from the LocationProvider provider and linkRouter from the DeepLinkRouter provider.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public HomeFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider, Provider<LocationProvider> locationProviderProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<LocationProvider> locationProviderProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new HomeFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider, locationProviderProvider, deepLinkRouterProvider, screenLiveApiProvider, commonApiProvider);}

  @Override
  public void injectMembers(HomeFragment instance) {
    // The null check runs before any get(), so no dependency is created for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one by one; if a provider's get() throws, the fields set before it keep
    // their new values and the rest stay as they were.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
    instance.locationManager = locationProviderProvider.get();
    instance.linkRouter = deepLinkRouterProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.commonApi = commonApiProvider.get();
  }

  /**
   * Like the other static helpers below, this sets one field and calls get() once; a null instance
   * throws NullPointerException on the write.
   */
  public static void injectEventBus(HomeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(HomeFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(HomeFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Writes locationManager, the field that injectMembers fills from the LocationProvider provider.
   */
  public static void injectLocationManager(HomeFragment instance, Provider<LocationProvider> locationProviderProvider) {
    instance.locationManager = locationProviderProvider.get();
  }

  /**
   * Writes linkRouter, the field that holds the DeepLinkRouter value.
   */
  public static void injectLinkRouter(HomeFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.linkRouter = deepLinkRouterProvider.get();
  }

  public static void injectScreenLiveApi(HomeFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Sets commonApi only; it is the last field injectMembers assigns.
   */
  public static void injectCommonApi(HomeFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
