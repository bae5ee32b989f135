/*
 * Builds CPRankPresenter instances from an EventBus provider and a GameApi provider, then runs the
 * stored members injector on each new instance before returning it. Nothing is cached here: every
 * get() constructs a new presenter, so any reuse depends on whatever wraps this factory.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import com.dalvebex.model.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CPRankPresenter_Factory implements Factory<CPRankPresenter> {
  private final MembersInjector<CPRankPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  public CPRankPresenter_Factory(
      MembersInjector<CPRankPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
  }

  @Override
  public CPRankPresenter get() {
    // Both providers' get() are called again for each presenter. injectMembers runs the injector
    // on the instance and returns that same instance, so with a no-op injector the result is
    // exactly the constructed object.
    return MembersInjectors.injectMembers(
        membersInjector, new CPRankPresenter(eventBusProvider.get(), gameApiProvider.get()));
  }

  public static Factory<CPRankPresenter> create(
      MembersInjector<CPRankPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider) {
    return new CPRankPresenter_Factory(membersInjector, eventBusProvider, gameApiProvider);
  }
}
