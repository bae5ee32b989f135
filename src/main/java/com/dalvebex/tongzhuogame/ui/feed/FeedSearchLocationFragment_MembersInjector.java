package com.dalvebex.tongzhuogame.ui.feed;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedSearchLocationFragment_MembersInjector implements MembersInjector<FeedSearchLocationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<Resources> resourcesProvider;
  public FeedSearchLocationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocationProvider> locationProviderProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<FeedSearchLocationFragment> create(Provider<EventBus> eventBusProvider,
      Provider<LocationProvider> locationProviderProvider, Provider<Resources> resourcesProvider) {
    return new FeedSearchLocationFragment_MembersInjector(eventBusProvider, locationProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(FeedSearchLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.locationHelper = locationProviderProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
