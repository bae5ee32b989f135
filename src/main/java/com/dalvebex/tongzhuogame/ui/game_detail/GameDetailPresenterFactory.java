/*
 * Builds a new GameDetailPresenter on each get(). It passes the EventBus from its provider to the
 * constructor, then runs the members injector to fill the fields injection sets.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameDetailPresenterFactory implements Factory<GameDetailPresenter> {
  private final MembersInjector<GameDetailPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public GameDetailPresenterFactory(
      MembersInjector<GameDetailPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GameDetailPresenter get() {
    // The constructor runs before field injection, so injected fields such as statisticRepo are
    // still null inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new GameDetailPresenter(eventBusProvider.get()));
  }

  public static Factory<GameDetailPresenter> create(
      MembersInjector<GameDetailPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    return new GameDetailPresenterFactory(membersInjector, eventBusProvider);
  }
}
