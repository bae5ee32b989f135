/*
 * Creates DouDiZhuMatchPresenter instances: get() builds one with a bus from the provider, then
 * applies the stored members injector and returns that same object.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameMatchModule implements Factory<DouDiZhuMatchPresenter> {

  private final MembersInjector<DouDiZhuMatchPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public GameMatchModule(MembersInjector<DouDiZhuMatchPresenter> membersInjector,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DouDiZhuMatchPresenter get() {
    // Creates a new presenter per get() call. The bus lookup happens before member injection, so a
    // failing provider stops the build before any member is set.
    return MembersInjectors.injectMembers(
        membersInjector, new DouDiZhuMatchPresenter(eventBusProvider.get()));
  }

  public static Factory<DouDiZhuMatchPresenter> create(
      MembersInjector<DouDiZhuMatchPresenter> membersInjector,
      Provider<EventBus> eventBusProvider) {
    return new GameMatchModule(membersInjector, eventBusProvider);
  }
}
