package com.dalvebex.tongzhuogame.ui.game_detail;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects GameDetailActivity. Superclass fields go through BaseActivityInjector, then the
 * activity's own five fields are set here.
 */
public final class GameDetailModule implements MembersInjector<GameDetailActivity> {

  private final Provider<UserDataManager> helperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Named sdkProvider but passed to injectAppTracker. Its type is IMNotifier.
   */
  private final Provider<IMNotifier> sdkProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public GameDetailModule(
      Provider<UserDataManager> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> sdkProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<GameApi> gameApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
    this.sdkProvider = sdkProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.commonApiProvider = commonApiProvider;
    this.gameApiProvider = gameApiProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  @Override
  public void injectMembers(GameDetailActivity instance) {
    // A null activity is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the activity's own fields, matching the order of the class
    // hierarchy.
    BaseActivityInjector.injectUserDataManager(instance, helperProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, sdkProvider);
    instance.eventBus = eventBusProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  public static MembersInjector<GameDetailActivity> create(
      Provider<UserDataManager> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> sdkProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<GameApi> gameApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new GameDetailModule(
        helperProvider,
        gsonProvider,
        sdkProvider,
        eventBusProvider,
        gameInfoRepoProvider,
        commonApiProvider,
        gameApiProvider,
        thirdPartyGameRepoProvider);
  }

  /**
   * The static setters cover only this activity's own fields. User data, Gson and the tracker are
   * set through BaseActivityInjector.
   */
  public static void injectEventBus(
      GameDetailActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGameInfoRepo(
      GameDetailActivity instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectCommonApi(
      GameDetailActivity instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectGameApi(GameDetailActivity instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectThirdPartyGameRepo(
      GameDetailActivity instance, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }
}
