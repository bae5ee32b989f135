package com.dalvebex.model.game_live;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new ScreenLiveRepo on each get. Each repo is built around whatever
 * ScreenLiveApi the provider returns at that moment.
 */
public final class ScreenLiveRepo_Factory implements Factory<ScreenLiveRepo> {
  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public ScreenLiveRepo_Factory(Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  @Override
  public ScreenLiveRepo get() {
    return new ScreenLiveRepo(screenLiveApiProvider.get());
  }

  public static Factory<ScreenLiveRepo> create(Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new ScreenLiveRepo_Factory(screenLiveApiProvider);
  }
}
