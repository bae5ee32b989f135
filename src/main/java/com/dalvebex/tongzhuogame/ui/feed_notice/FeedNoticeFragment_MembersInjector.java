/*
 * Dagger members injector for FeedNoticeFragment whose only work is setting the fragment's
 * eventBus field from the provider passed to create or the constructor; injectMembers and the
 * static injectEventBus both call get() on every use.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedNoticeFragment_MembersInjector implements MembersInjector<FeedNoticeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public FeedNoticeFragment_MembersInjector(
      Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FeedNoticeFragment> create(
      Provider<EventBus> eventBusProvider) {
      return new FeedNoticeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(FeedNoticeFragment instance) {
    // A null fragment fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      FeedNoticeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
