/*
 * Builds CurrentRankPresenter instances for Dagger. get() pulls an event bus and a DollApi from
 * its providers, passes them to the constructor, then runs the members injector over the new
 * object and returns it. Each get() call constructs a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.game.doll.DollApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CurrentRankPresenterFactory implements Factory<CurrentRankPresenter> {
  private final MembersInjector<CurrentRankPresenter> currentRankPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DollApi> dollApiProvider;

  public CurrentRankPresenterFactory(
      MembersInjector<CurrentRankPresenter> currentRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DollApi> dollApiProvider) {
    this.currentRankPresenterMembersInjector = currentRankPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.dollApiProvider = dollApiProvider;
  }

  @Override
  public CurrentRankPresenter get() {
    // Constructor arguments are resolved first and member injection runs second, so the injector
    // always sees an object whose constructor has finished.
    return MembersInjectors.injectMembers(
        currentRankPresenterMembersInjector,
        new CurrentRankPresenter(eventBusProvider.get(), dollApiProvider.get()));
  }

  public static Factory<CurrentRankPresenter> create(
      MembersInjector<CurrentRankPresenter> currentRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DollApi> dollApiProvider) {
    return new CurrentRankPresenterFactory(
        currentRankPresenterMembersInjector, eventBusProvider, dollApiProvider);
  }
}
