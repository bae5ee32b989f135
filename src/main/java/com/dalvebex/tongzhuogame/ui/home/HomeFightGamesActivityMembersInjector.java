/*
 * Fills the injectable fields of a HomeFightGamesActivity from four Dagger providers.
 * injectMembers rejects a null target and hands the user data manager, Gson and IMNotifier
 * providers to BaseActivityInjector. It then sets eventBus46 from the EventBus provider;
 * injectEventBus repeats only that last step.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeFightGamesActivityMembersInjector implements MembersInjector<HomeFightGamesActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public HomeFightGamesActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HomeFightGamesActivity> create(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new HomeFightGamesActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);}

  @Override
  public void injectMembers(HomeFightGamesActivity instance) {
    // Throwing before any helper runs keeps a null target from receiving a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider goes to the helper named injectAppTracker; the field that helper
    // writes is set inside BaseActivityInjector.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus46 = eventBusProvider.get();
  }

  /**
   * No null check here: a null instance fails on the field write with a plain
   * NullPointerException.
   */
  public static void injectEventBus(HomeFightGamesActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus46 = eventBusProvider.get();
  }
}
