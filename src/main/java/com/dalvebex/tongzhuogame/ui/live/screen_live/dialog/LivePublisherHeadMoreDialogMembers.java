/*
 * Sets a LivePublisherHeadMoreDialog's eventBus field from an EventBus provider stored at
 * construction. injectMembers throws NullPointerException for a null dialog before it touches
 * anything. injectEventBus writes the field with no check, so a null instance there fails on the
 * field write instead.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LivePublisherHeadMoreDialogMembers implements MembersInjector<LivePublisherHeadMoreDialog> {
  private final Provider<EventBus> eventBusProvider;

  public LivePublisherHeadMoreDialogMembers(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LivePublisherHeadMoreDialog> create(
      Provider<EventBus> eventBusProvider) {
    return new LivePublisherHeadMoreDialogMembers(eventBusProvider);
  }

  @Override
  public void injectMembers(LivePublisherHeadMoreDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(LivePublisherHeadMoreDialog instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
