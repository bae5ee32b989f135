/*
 * Fills the rank activity's injectable fields from four providers that the constructor (or the
 * static create) stores. Each injectMembers call reads every provider once. The user data manager,
 * Gson and notifier providers go through the shared BaseActivityInjector helpers, and the event
 * bus is written straight into eventBus14. The notifier provider is handed to injectAppTracker as
 * it stands.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleRankActivity_MembersInjector implements MembersInjector<BloodyBattleRankActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public BloodyBattleRankActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<IMNotifier> imNotifierProvider, 
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BloodyBattleRankActivity> create(
      Provider<UserDataManager> userDataManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<IMNotifier> imNotifierProvider, 
      Provider<EventBus> eventBusProvider) {
    return new BloodyBattleRankActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BloodyBattleRankActivity instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled through the shared helpers before the activity's own field
    // is set.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus14 = eventBusProvider.get();
  }

  /**
   * Sets only eventBus14, with a fresh get() from the given provider, so it works without an
   * injector instance.
   */
  public static void injectEventBus(BloodyBattleRankActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus14 = eventBusProvider.get();
  }
}
