package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import game.tongzhuo.im.provider.ImProvider;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects GameService's event bus, IM provider, Gson and self-info API.
 */
public final class GameServiceMembers implements MembersInjector<GameService> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ImProvider> imProviderProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public GameServiceMembers(Provider<EventBus> eventBusProvider, Provider<ImProvider> imProviderProvider,
      Provider<Gson> gsonProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.imProviderProvider = imProviderProvider;
    this.gsonProvider = gsonProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public void injectMembers(GameService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.imManager = imProviderProvider.get();
    instance.gson = gsonProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
