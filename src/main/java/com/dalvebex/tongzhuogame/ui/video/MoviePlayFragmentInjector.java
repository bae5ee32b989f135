/*
 * Dagger members injector for MoviePlayFragment. It fills two fields, mEventBus and mGson, from
 * their providers, either both at once through injectMembers or one at a time through the static
 * helpers.
 */
package com.dalvebex.tongzhuogame.ui.video;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MoviePlayFragmentInjector implements MembersInjector<MoviePlayFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public MoviePlayFragmentInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MoviePlayFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    return new MoviePlayFragmentInjector(eventBusProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MoviePlayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are independent; the bus is set before the Gson instance, but neither read
    // depends on the other.
    instance.mEventBus = eventBusProvider.get();
    instance.mGson = gsonProvider.get();
  }

  public static void injectEventBus(MoviePlayFragment instance, Provider<EventBus> eventBusProvider) {
    instance.mEventBus = eventBusProvider.get();
  }

  /**
   * Sets only mGson, leaving mEventBus as it was.
   */
  public static void injectGson(MoviePlayFragment instance, Provider<Gson> gsonProvider) {
    instance.mGson = gsonProvider.get();
  }
}
