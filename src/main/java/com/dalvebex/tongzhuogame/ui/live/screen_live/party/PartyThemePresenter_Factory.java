package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import android.content.Context;

import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartyThemePresenter_Factory implements Factory<PartyThemePresenter> {
  private final MembersInjector<PartyThemePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<Gson> gsonProvider;

  public PartyThemePresenter_Factory(MembersInjector<PartyThemePresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<Gson> gsonProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PartyThemePresenter get() {
    return MembersInjectors.injectMembers(membersInjector,
        new PartyThemePresenter(contextProvider.get(), screenLiveApiProvider.get(),
            selfInfoApiProvider.get(), gsonProvider.get()));
  }

  public static Factory<PartyThemePresenter> create(
      MembersInjector<PartyThemePresenter> membersInjector, Provider<Context> contextProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    return new PartyThemePresenter_Factory(membersInjector, contextProvider, screenLiveApiProvider,
        selfInfoApiProvider, gsonProvider);
  }
}
