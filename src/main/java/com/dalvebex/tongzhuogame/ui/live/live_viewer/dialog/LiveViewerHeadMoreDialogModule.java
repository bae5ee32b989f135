/*
 * Although it is named as a module, this class implements MembersInjector. It sets the eventBus
 * field of a LiveViewerHeadMoreDialog from a stored Provider. injectMembers checks for null first.
 * The static injectEventBus assigns directly from a Provider the caller passes in.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveViewerHeadMoreDialogModule implements MembersInjector<LiveViewerHeadMoreDialog> {
  private final Provider<EventBus> eventBusProvider;

  public LiveViewerHeadMoreDialogModule(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LiveViewerHeadMoreDialog> create(Provider<EventBus> eventBusProvider) {
    return new LiveViewerHeadMoreDialogModule(eventBusProvider);
  }

  @Override
  public void injectMembers(LiveViewerHeadMoreDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The EventBus handed out comes from the Provider on each call.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(LiveViewerHeadMoreDialog instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
