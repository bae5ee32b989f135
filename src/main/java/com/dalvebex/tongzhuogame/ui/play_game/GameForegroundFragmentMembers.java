package com.dalvebex.tongzhuogame.ui.play_game;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the Cocos game overlay's event bus.
 */
public final class GameForegroundFragmentMembers implements MembersInjector<GameForegroundFragment> {
  private final Provider<EventBus> eventBusProvider;

  public GameForegroundFragmentMembers(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GameForegroundFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
