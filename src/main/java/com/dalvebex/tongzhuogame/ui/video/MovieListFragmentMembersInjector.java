/*
 * Dagger members injector for MovieListFragment. Through injectMembers, or through the static
 * injectEventBus helper, it takes an EventBus from the provider and stores it in the fragment's
 * eventBus field.
 */
package com.dalvebex.tongzhuogame.ui.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MovieListFragmentMembersInjector implements MembersInjector<MovieListFragment> {
  private final Provider<EventBus> eventBusProvider;

  public MovieListFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MovieListFragment> create(Provider<EventBus> eventBusProvider) {
    return new MovieListFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MovieListFragment instance) {
    // A null fragment fails at once with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(MovieListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
