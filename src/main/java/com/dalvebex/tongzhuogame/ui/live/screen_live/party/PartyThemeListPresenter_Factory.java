package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import android.content.Context;

import com.dalvebex.model.game_live.ScreenLiveApi;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartyThemeListPresenter_Factory implements Factory<PartyThemeListPresenter> {
  private final MembersInjector<PartyThemeListPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<Gson> gsonProvider;

  public PartyThemeListPresenter_Factory(MembersInjector<PartyThemeListPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<Gson> gsonProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PartyThemeListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector,
        new PartyThemeListPresenter(contextProvider.get(), screenLiveApiProvider.get(),
            gsonProvider.get()));
  }

  public static Factory<PartyThemeListPresenter> create(
      MembersInjector<PartyThemeListPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<Gson> gsonProvider) {
    return new PartyThemeListPresenter_Factory(membersInjector, contextProvider,
        screenLiveApiProvider, gsonProvider);
  }
}
