/*
 * Fills a GameRankActivity's fields. Three are set through BaseActivityInjector helpers and one,
 * eventBus, is assigned directly. injectMembers rejects null, then runs the base helpers before
 * its own field, so the base-class fields are set first. The static injectEventBus sets only the
 * event bus and has no null check.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameRankActivityMembersInjector implements MembersInjector<GameRankActivity> {
  private final Provider<UserDataManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public GameRankActivityMembersInjector(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GameRankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, managerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is what injectAppTracker receives here, so this provider's type must
    // match what that helper accepts.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GameRankActivity> create(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new GameRankActivityMembersInjector(managerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  public static void injectEventBus(GameRankActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
