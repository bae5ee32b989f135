/*
 * Dagger members injector for PartyGameActivity. It keeps one provider for each dependency, fills
 * the base activity's fields through BaseActivityInjector, and then sets this activity's own
 * @Inject fields. The static inject methods each set a single field from its provider.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each get() call asks its provider for an instance; whether that instance is shared depends on
 * the provider's scope.
 */
public final class PartyGameActivityModule implements MembersInjector<PartyGameActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<StatisticApi> statisticApiProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PartyGameActivityModule(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<StatisticApi> statisticApiProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.statisticApiProvider = statisticApiProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds.
   */
  public static MembersInjector<PartyGameActivity> create(
      Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<StatisticApi> statisticApiProvider) {
    return new PartyGameActivityModule(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, commonApiProvider, screenLiveApiProvider, statisticApiProvider);
  }

  public static void injectCommonApi(PartyGameActivity instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectGson(PartyGameActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectScreenLiveApi(PartyGameActivity instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectStatisticApi(PartyGameActivity instance,
      Provider<StatisticApi> statisticApiProvider) {
    instance.statisticApi = statisticApiProvider.get();
  }

  /**
   * Base class fields come first, then this class's fields; a null target fails fast with
   * NullPointerException.
   */
  @Override
  public void injectMembers(PartyGameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider fills the base field that injectAppTracker sets.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.commonApi = commonApiProvider.get();
    // gsonProvider is queried a second time here for this class's own gson field, separately from
    // the base injector's call.
    instance.gson = gsonProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.statisticApi = statisticApiProvider.get();
  }

  public static void injectEventBus(PartyGameActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
