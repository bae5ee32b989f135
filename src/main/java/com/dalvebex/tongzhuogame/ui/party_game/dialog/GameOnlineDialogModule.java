/*
 * Sets GameOnlineDialog's injected event bus and user repo from Dagger providers. Both can be set
 * through injectMembers on an injector built by create, or one at a time through the static inject
 * methods. Each field gets whatever its provider's get() returns at injection time.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameOnlineDialogModule
    implements MembersInjector<GameOnlineDialog> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  public GameOnlineDialogModule(
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<GameOnlineDialog> create(
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider) {
    return new GameOnlineDialogModule(eventBusProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(GameOnlineDialog instance) {
    // A null dialog is rejected before any provider is asked for a value; the static single-field
    // methods skip this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(GameOnlineDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(GameOnlineDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}
