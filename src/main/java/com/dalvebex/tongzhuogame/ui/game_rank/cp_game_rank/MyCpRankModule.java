/*
 * Dagger factory for CollaborationRankPresenterImpl: get pulls an EventBus and a GameApi from
 * their providers, constructs the presenter, then runs the members injector on it before
 * returning. No instance is cached here, so each get yields a new presenter whose page counter
 * stays at zero until its first load.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import com.dalvebex.model.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyCpRankModule implements Factory<CollaborationRankPresenterImpl> {
  private final MembersInjector<CollaborationRankPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  public MyCpRankModule(
      MembersInjector<CollaborationRankPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
  }

  @Override
  public CollaborationRankPresenterImpl get() {
    // Injection follows construction, so injected members are set on a fully built object.
    return MembersInjectors.injectMembers(membersInjector, new CollaborationRankPresenterImpl(eventBusProvider.get(), gameApiProvider.get()));
  }

  public static Factory<CollaborationRankPresenterImpl> create(
      MembersInjector<CollaborationRankPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider) {
    return new MyCpRankModule(membersInjector, eventBusProvider, gameApiProvider);
  }
}
