/*
 * Builds a new AllGamesModule on every get() call by pulling an EventBus from the provider and
 * passing it to the constructor, then running the members injector over the new instance and
 * returning it. The factory keeps no instance of its own, so each get() yields a separate
 * presenter.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllGamesPresenterModule implements Factory<AllGamesModule> {
  private final MembersInjector<AllGamesModule> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public AllGamesPresenterModule(
      MembersInjector<AllGamesModule> membersInjector, Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AllGamesModule get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AllGamesModule(eventBusProvider.get()));
  }

  public static Factory<AllGamesModule> create(
      MembersInjector<AllGamesModule> membersInjector, Provider<EventBus> eventBusProvider) {
    return new AllGamesPresenterModule(membersInjector, eventBusProvider);
  }
}
