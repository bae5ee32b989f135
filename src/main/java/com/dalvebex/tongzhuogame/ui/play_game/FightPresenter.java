/*
 * Builds PlayGameCallbacksImpl instances for the dependency graph. Each get() pulls an EventBus
 * and a FightsApi from the stored providers, constructs a new object with them, and then runs the
 * members injector over it before returning it.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import com.dalvebex.model.fights.FightsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FightPresenter implements Factory<PlayGameCallbacksImpl> {
  private final MembersInjector<PlayGameCallbacksImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FightsApi> fightsApiProvider;

  public FightPresenter(
      MembersInjector<PlayGameCallbacksImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FightsApi> fightsApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.fightsApiProvider = fightsApiProvider;
  }

  @Override
  public PlayGameCallbacksImpl get() {
    // Nothing is cached, so every call yields a fresh instance. The injector runs only after the
    // constructor, so its field writes land on a fully built object.
    return MembersInjectors.injectMembers(
        membersInjector, new PlayGameCallbacksImpl(eventBusProvider.get(), fightsApiProvider.get()));
  }

  public static Factory<PlayGameCallbacksImpl> create(
      MembersInjector<PlayGameCallbacksImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FightsApi> fightsApiProvider) {
    return new FightPresenter(membersInjector, eventBusProvider, fightsApiProvider);
  }
}
