/*
 * Sets the eventBus field of a GameChallengeSingleFragment from a provider. Either injectMembers
 * does this after rejecting a null fragment, or the static injectEventBus does it without that
 * check and dereferences the instance directly.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeSingleFragmentMembersInjector
    implements MembersInjector<GameChallengeSingleFragment> {
  private final Provider<EventBus> eventBusProvider;

  public GameChallengeSingleFragmentMembersInjector(
      Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GameChallengeSingleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GameChallengeSingleFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new GameChallengeSingleFragmentMembersInjector(eventBusProvider);
  }

  /**
   * Given a null instance, this fails with a NullPointerException from the field assignment rather
   * than the explicit message used in injectMembers.
   */
  public static void injectEventBus(
      GameChallengeSingleFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
