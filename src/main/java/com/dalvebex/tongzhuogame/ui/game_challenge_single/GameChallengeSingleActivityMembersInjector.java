/*
 * Fills the injectable fields of GameChallengeSingleActivity from four providers. injectMembers
 * first delegates the user data manager, Gson and notifier fields to BaseActivityInjector, then
 * sets the activity's own eventBus field. create builds the injector, and injectEventBus sets the
 * event bus field on its own.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeSingleActivityMembersInjector
    implements MembersInjector<GameChallengeSingleActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public GameChallengeSingleActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GameChallengeSingleActivity instance) {
    // A null target is rejected up front with a NullPointerException rather than failing partway
    // through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // The provider is queried on every injection, so re-injecting may replace the activity's event
    // bus unless the provider returns a shared instance.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GameChallengeSingleActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new GameChallengeSingleActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  /**
   * Sets only eventBus and leaves the base-class fields untouched; callers that need those must
   * run injectMembers instead.
   */
  public static void injectEventBus(
      GameChallengeSingleActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
