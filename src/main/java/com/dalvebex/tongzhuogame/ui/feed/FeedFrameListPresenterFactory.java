package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

/**
 * Member injector that fills the eventBus and gson fields of a FeedFrameListFragment.
 */
public final class FeedFrameListPresenterFactory implements MembersInjector<FeedFrameListFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Gson> gson;

  public FeedFrameListPresenterFactory(Provider<EventBus> eventBus, Provider<Gson> gson) {
    this.eventBus = eventBus;
    this.gson = gson;
  }

  public static MembersInjector<FeedFrameListFragment> create(
      Provider<EventBus> eventBus, Provider<Gson> gson) {
    return new FeedFrameListPresenterFactory(eventBus, gson);
  }

  @Override
  public void injectMembers(FeedFrameListFragment instance) {
    // A null target fails here instead of at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken from the providers on every injection.
    instance.eventBus = eventBus.get();
    instance.gson = gson.get();
  }

  /**
   * Static helpers that set one field each.
   */
  public static void injectEventBus(FeedFrameListFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectGson(FeedFrameListFragment instance, Provider<Gson> gson) {
    instance.gson = gson.get();
  }
}
