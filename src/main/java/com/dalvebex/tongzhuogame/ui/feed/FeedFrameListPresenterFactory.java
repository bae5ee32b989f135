/*
 * Fills the eventBus and gson fields of a FeedFrameListFragment from two providers. injectMembers
 * sets both fields after rejecting a null instance, while each static helper sets a single field.
 * create is a static shortcut for the constructor. A fresh get() is made on each provider at every
 * injection.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FeedFrameListPresenterFactory implements MembersInjector<FeedFrameListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public FeedFrameListPresenterFactory(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FeedFrameListFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    return new FeedFrameListPresenterFactory(eventBusProvider, gsonProvider);
  }

  @Override
  public void injectMembers(FeedFrameListFragment instance) {
    // A null target fails here with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers skip the null check, so a null instance fails on the
   * field write.
   */
  public static void injectEventBus(FeedFrameListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(FeedFrameListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
