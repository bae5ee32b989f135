/*
 * Fills five fields of a StrangerFragment from providers. After rejecting a null fragment,
 * injectMembers sets gson, eventBus, resources, locationManager and userInfoApi in that order. The
 * static inject methods each set one field, for callers that need only that one, and create is a
 * shortcut for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StrangerFragmentMembersInjector implements MembersInjector<StrangerFragment> {
  private final Provider<Gson> gsonProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<LocationProvider> locationProviderProvider;
  private final Provider<UserInfoApi> userInfoApiProvider;

  /**
   * Only stores the providers; nothing is fetched until an injection method runs.
   */
  public StrangerFragmentMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public void injectMembers(StrangerFragment instance) {
    // A null fragment fails here, with a message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    // The locationManager field receives the LocationProvider value.
    instance.locationManager = locationProviderProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static MembersInjector<StrangerFragment> create(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    return new StrangerFragmentMembersInjector(
        gsonProvider,
        eventBusProvider,
        resourcesProvider,
        locationProviderProvider,
        userInfoApiProvider);
  }

  /**
   * These single-field helpers skip the null check and query their provider again. If a provider
   * returns new objects, the value can differ from the one injectMembers set.
   */
  public static void injectGson(StrangerFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(StrangerFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      StrangerFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectLocationManager(
      StrangerFragment instance, Provider<LocationProvider> locationProviderProvider) {
    instance.locationManager = locationProviderProvider.get();
  }

  public static void injectUserInfoApi(
      StrangerFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }
}
