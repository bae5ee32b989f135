/*
 * Builds ViewMultiImageWithDeletePresenter instances for Dagger. Each get() constructs a new
 * presenter from the EventBus provider's current value, then runs the stored MembersInjector on it
 * before returning it. The static create wraps the constructor.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ViewMultiImageWithDeletePresenter_Factory implements Factory<ViewMultiImageWithDeletePresenter> {
  private final MembersInjector<ViewMultiImageWithDeletePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public ViewMultiImageWithDeletePresenter_Factory(
      MembersInjector<ViewMultiImageWithDeletePresenter> membersInjector,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ViewMultiImageWithDeletePresenter get() {
    // Constructor injection comes first, then member injection through
    // MembersInjectors.injectMembers, which returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new ViewMultiImageWithDeletePresenter(eventBusProvider.get()));
  }

  public static Factory<ViewMultiImageWithDeletePresenter> create(
      MembersInjector<ViewMultiImageWithDeletePresenter> membersInjector,
      Provider<EventBus> eventBusProvider) {
    return new ViewMultiImageWithDeletePresenter_Factory(membersInjector, eventBusProvider);
  }
}
