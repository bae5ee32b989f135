/*
 * Dagger members injector for MovieHeadMoreDialog. It sets the dialog's eventBus field from a
 * provider, either through injectMembers on a whole instance or through the static injectEventBus
 * helper.
 */
package com.dalvebex.tongzhuogame.ui.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MovieHeadMoreDialogInjector implements MembersInjector<MovieHeadMoreDialog> {
  private final Provider<EventBus> eventBusProvider;

  public MovieHeadMoreDialogInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MovieHeadMoreDialog> create(Provider<EventBus> eventBusProvider) {
    return new MovieHeadMoreDialogInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MovieHeadMoreDialog instance) {
    // A null instance fails at once with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(MovieHeadMoreDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
