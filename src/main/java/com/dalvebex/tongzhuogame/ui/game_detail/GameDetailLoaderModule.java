/*
 * Builds GameDetailPresenterImpl objects: each get() passes a fresh EventBus lookup to the
 * constructor, then runs the stored members injector on the new object and returns it.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameDetailLoaderModule implements Factory<GameDetailPresenterImpl> {

  private final MembersInjector<GameDetailPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public GameDetailLoaderModule(
      MembersInjector<GameDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GameDetailPresenterImpl get() {
    // The constructor receives the bus before member injection runs, and each get() call creates a
    // separate presenter object.
    return MembersInjectors.injectMembers(
        membersInjector, new GameDetailPresenterImpl(eventBusProvider.get()));
  }

  public static Factory<GameDetailPresenterImpl> create(
      MembersInjector<GameDetailPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider) {
    return new GameDetailLoaderModule(membersInjector, eventBusProvider);
  }
}
