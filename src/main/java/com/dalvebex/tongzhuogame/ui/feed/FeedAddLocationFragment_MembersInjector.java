package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedAddLocationFragment_MembersInjector implements MembersInjector<FeedAddLocationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public FeedAddLocationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocationProvider> locationProviderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  public static MembersInjector<FeedAddLocationFragment> create(Provider<EventBus> eventBusProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new FeedAddLocationFragment_MembersInjector(eventBusProvider, locationProviderProvider);
  }

  @Override
  public void injectMembers(FeedAddLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.locationHelper = locationProviderProvider.get();
  }
}
