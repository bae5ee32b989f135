/*
 * Fills the three injected fields of GameChatGiftDialog (self info API, user repo and event bus)
 * from Dagger providers. Either create builds an injector whose injectMembers sets all three at
 * once, or the static inject methods set one field each from a provider passed in. Each assignment
 * calls get() on its provider at injection time, so which instance arrives depends on how that
 * provider is scoped.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChatGiftDialogModule
    implements MembersInjector<GameChatGiftDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  public GameChatGiftDialogModule(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> eventBusProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GameChatGiftDialog> create(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> eventBusProvider) {
    return new GameChatGiftDialogModule(selfInfoApiProvider, userRepoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GameChatGiftDialog instance) {
    // A null dialog is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * The single-field methods do the same assignment as injectMembers but without the null check,
   * so a null instance fails with a plain NullPointerException on the field write.
   */
  public static void injectSelfInfoApi(GameChatGiftDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectUserRepo(GameChatGiftDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(GameChatGiftDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
