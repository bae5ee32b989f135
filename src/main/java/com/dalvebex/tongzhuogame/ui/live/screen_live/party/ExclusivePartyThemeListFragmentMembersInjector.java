package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExclusivePartyThemeListFragmentMembersInjector implements MembersInjector<ExclusivePartyThemeListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public ExclusivePartyThemeListFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ExclusivePartyThemeListFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    return new ExclusivePartyThemeListFragmentMembersInjector(eventBusProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ExclusivePartyThemeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
  }
}
