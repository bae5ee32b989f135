package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects GameChallengeSingleActivity: first the three base-activity fields through
 * BaseActivityInjector, then its own eventBus.
 */
public final class GameChallengeSingleActivityMembersInjector
    implements MembersInjector<GameChallengeSingleActivity> {
  /**
   * Despite its name, utilsProvider supplies the UserDataManager. In the same way, serviceProvider
   * feeds injectAppTracker.
   */
  private final Provider<UserDataManager> utilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> serviceProvider;

  private final Provider<EventBus> eventBusProvider;

  public GameChallengeSingleActivityMembersInjector(
      Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> serviceProvider,
      Provider<EventBus> eventBusProvider) {
    this.utilsProvider = utilsProvider;
    this.gsonProvider = gsonProvider;
    this.serviceProvider = serviceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GameChallengeSingleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, serviceProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GameChallengeSingleActivity> create(
      Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> serviceProvider,
      Provider<EventBus> eventBusProvider) {
    return new GameChallengeSingleActivityMembersInjector(
        utilsProvider, gsonProvider, serviceProvider, eventBusProvider);
  }

  /**
   * Sets only eventBus and leaves the base-activity fields as they are.
   */
  public static void injectEventBus(
      GameChallengeSingleActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
