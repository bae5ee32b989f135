/*
 * Injects the eventBus field of GameChallengeSingleResultFragment. injectMembers checks the
 * fragment for null and then assigns the provider's current value. The static injectEventBus does
 * the same assignment without the check, and create is a plain constructor wrapper.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeSingleResultFragmentMembersInjector
    implements MembersInjector<GameChallengeSingleResultFragment> {
  private final Provider<EventBus> eventBusProvider;

  public GameChallengeSingleResultFragmentMembersInjector(
      Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GameChallengeSingleResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried at injection time, not when the injector is built.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GameChallengeSingleResultFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new GameChallengeSingleResultFragmentMembersInjector(eventBusProvider);
  }

  public static void injectEventBus(
      GameChallengeSingleResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
