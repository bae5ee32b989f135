/*
 * Fills a MatchActivity's injected fields from four providers that the static create method or the
 * constructor stores. injectMembers rejects a null instance, then passes the manager, Gson and
 * IMNotifier providers to BaseActivityInjector helpers and sets the event bus field itself from a
 * fresh get() on its provider.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchActivity_MembersInjector implements MembersInjector<MatchActivity> {
  private final Provider<UserDataManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> busProvider;

  public MatchActivity_MembersInjector(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> busProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MatchActivity> create(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> busProvider) {
    return new MatchActivity_MembersInjector(managerProvider, gsonProvider, imNotifierProvider, busProvider);
  }

  @Override
  public void injectMembers(MatchActivity instance) {
    // The null check runs before any provider is touched, so a null instance never triggers a
    // get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, managerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is the one handed to injectAppTracker; this pairing is what the
    // activity receives.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = busProvider.get();
  }

  /**
   * Sets only the event bus, taking its provider as an argument, so a caller can inject that one
   * field without building the whole injector.
   */
  public static void injectEventBus(MatchActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
