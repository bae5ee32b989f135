package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LivePartyThemeAcitivtyMembersInjector implements MembersInjector<LivePartyThemeAcitivty> {
  private final Provider<UserDataManager> userDataManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<IMNotifier> imNotifierProvider;
  private final Provider<EventBus> eventBusProvider;

  public LivePartyThemeAcitivtyMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LivePartyThemeAcitivty> create(
      Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new LivePartyThemeAcitivtyMembersInjector(userDataManagerProvider, gsonProvider,
        imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(LivePartyThemeAcitivty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.mEventBus = eventBusProvider.get();
  }
}
