package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedAddLocationFragment_MembersInjector implements MembersInjector<FeedAddLocationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocationProvider> locationHelperProvider;

  public FeedAddLocationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocationProvider> locationHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<FeedAddLocationFragment> create(Provider<EventBus> eventBusProvider,
      Provider<LocationProvider> locationHelperProvider) {
    return new FeedAddLocationFragment_MembersInjector(eventBusProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(FeedAddLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.locationHelper = locationHelperProvider.get();
  }
}
