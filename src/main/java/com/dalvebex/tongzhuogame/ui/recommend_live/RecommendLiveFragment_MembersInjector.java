/*
 * Assigns RecommendLiveFragment's injected EventBus, Resources and Gson fields, each from its own
 * provider. injectMembers rejects a null instance and then sets all three fields. Each static
 * inject method sets a single field.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RecommendLiveFragment_MembersInjector implements MembersInjector<RecommendLiveFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public RecommendLiveFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RecommendLiveFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new RecommendLiveFragment_MembersInjector(eventBusProvider, resourcesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RecommendLiveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read once per injection. Whether instances are shared across fragments
    // depends on how the provider is bound.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Single-field setter for callers that inject one member at a time.
   */
  public static void injectEventBus(RecommendLiveFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(RecommendLiveFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGson(RecommendLiveFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
