package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LivePartyThemeListFragmentMembersInjector implements MembersInjector<LivePartyThemeListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public LivePartyThemeListFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LivePartyThemeListFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    return new LivePartyThemeListFragmentMembersInjector(eventBusProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LivePartyThemeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
  }
}
