package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the six injected fields of ChallengeFragment. Each injectMembers call takes a new get()
 * from every provider, so whether instances are shared depends on the providers' scope.
 */
public final class ChallengeModuleFragment implements MembersInjector<ChallengeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocationProvider> locationManagerProvider;

  /**
   * This DeepLinkRouter provider fills the field named screenLiveHelper. injectScreenLiveHelper
   * writes the same field.
   */
  private final Provider<DeepLinkRouter> screenLiveHelperProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<Gson> gsonProvider;

  public ChallengeModuleFragment(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocationProvider> locationManagerProvider,
      Provider<DeepLinkRouter> screenLiveHelperProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.screenLiveHelperProvider = screenLiveHelperProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ChallengeFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<LocationProvider> locationManagerProvider, Provider<DeepLinkRouter> screenLiveHelperProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<Gson> gsonProvider) {
    return new ChallengeModuleFragment(eventBusProvider, resourcesProvider, locationManagerProvider, screenLiveHelperProvider, screenLiveApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    // A null fragment fails here with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.locationProvider = locationManagerProvider.get();
    instance.deepLinkRouter = screenLiveHelperProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Single-field injectors for setting one dependency on its own. Unlike injectMembers, they do
   * not check instance for null.
   */
  public static void injectEventBus(ChallengeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ChallengeFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectLocationManager(ChallengeFragment instance, Provider<LocationProvider> locationManagerProvider) {
    instance.locationProvider = locationManagerProvider.get();
  }

  public static void injectScreenLiveHelper(ChallengeFragment instance, Provider<DeepLinkRouter> screenLiveHelperProvider) {
    instance.deepLinkRouter = screenLiveHelperProvider.get();
  }

  public static void injectScreenLiveApi(ChallengeFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectGson(ChallengeFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
