/*
 * Sets the event bus and resources fields of a GameRankFragment from two providers. injectMembers
 * sets both after a null check, and each static helper sets one field without it.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameRankFragmentMembersInjector implements MembersInjector<GameRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public GameRankFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(GameRankFragment instance) {
    // Rejecting null before any get() means neither provider is consulted for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Takes the same arguments as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<GameRankFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new GameRankFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(GameRankFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(GameRankFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
