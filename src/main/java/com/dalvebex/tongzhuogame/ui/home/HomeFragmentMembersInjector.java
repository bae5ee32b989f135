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

/**
 * Sets a HomeFragment's seven fields from their Providers in declaration order. helper is a
 * LocationProvider, and prefs is a DeepLinkRouter.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Gson> gson;

  private final Provider<Resources> resources;

  private final Provider<LocationProvider> helper;

  private final Provider<DeepLinkRouter> prefs;

  private final Provider<ScreenLiveApi> screenLiveApi;

  private final Provider<CommonApi> commonApi;

  public HomeFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Gson> gson,
      Provider<Resources> resources, Provider<LocationProvider> helper,
      Provider<DeepLinkRouter> prefs, Provider<ScreenLiveApi> screenLiveApi,
      Provider<CommonApi> commonApi) {
    this.eventBus = eventBus;
    this.gson = gson;
    this.resources = resources;
    this.helper = helper;
    this.prefs = prefs;
    this.screenLiveApi = screenLiveApi;
    this.commonApi = commonApi;
  }

  public static MembersInjector<HomeFragment> create(Provider<EventBus> eventBus,
      Provider<Gson> gson, Provider<Resources> resources, Provider<LocationProvider> helper,
      Provider<DeepLinkRouter> prefs, Provider<ScreenLiveApi> screenLiveApi,
      Provider<CommonApi> commonApi) {
    return new HomeFragmentMembersInjector(eventBus, gson, resources, helper, prefs, screenLiveApi, commonApi);}

  @Override
  public void injectMembers(HomeFragment instance) {
    // Throws before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
    instance.gson = gson.get();
    instance.resources = resources.get();
    instance.locationManager = helper.get();
    instance.linkRouter = prefs.get();
    instance.screenLiveApi = screenLiveApi.get();
    instance.commonApi = commonApi.get();
  }

  public static void injectEventBus(HomeFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectGson(HomeFragment instance, Provider<Gson> gson) {
    instance.gson = gson.get();
  }

  public static void injectResources(HomeFragment instance, Provider<Resources> resources) {
    instance.resources = resources.get();
  }

  /**
   * helper receives the LocationProvider.
   */
  public static void injectHelper(HomeFragment instance, Provider<LocationProvider> helper) {
    instance.locationManager = helper.get();
  }

  /**
   * prefs receives the DeepLinkRouter.
   */
  public static void injectPrefs(HomeFragment instance, Provider<DeepLinkRouter> prefs) {
    instance.linkRouter = prefs.get();
  }

  public static void injectScreenLiveApi(HomeFragment instance,
      Provider<ScreenLiveApi> screenLiveApi) {
    instance.screenLiveApi = screenLiveApi.get();
  }

  public static void injectCommonApi(HomeFragment instance, Provider<CommonApi> commonApi) {
    instance.commonApi = commonApi.get();
  }
}
