package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the fields inherited from the base activity first, then the fields of LiveViewerActivity
 * itself.
 */
public final class LiveViewerActivityMembersInjector implements MembersInjector<LiveViewerActivity> {
  private final Provider<UserDataManager> utils;

  private final Provider<Gson> gson;

  private final Provider<IMNotifier> helper;

  private final Provider<EventBus> eventBus;

  private final Provider<CommonApi> commonApi;

  private final Provider<ScreenLiveApi> screenLiveApi;

  private final Provider<StatisticApi> statisticApi;

  public LiveViewerActivityMembersInjector(Provider<UserDataManager> utils, Provider<Gson> gson, Provider<IMNotifier> helper, Provider<EventBus> eventBus, Provider<CommonApi> commonApi, Provider<ScreenLiveApi> screenLiveApi, Provider<StatisticApi> statisticApi) {
    this.utils = utils;
    this.gson = gson;
    this.helper = helper;
    this.eventBus = eventBus;
    this.commonApi = commonApi;
    this.screenLiveApi = screenLiveApi;
    this.statisticApi = statisticApi;
  }

  public static MembersInjector<LiveViewerActivity> create(Provider<UserDataManager> utils, Provider<Gson> gson, Provider<IMNotifier> helper, Provider<EventBus> eventBus, Provider<CommonApi> commonApi, Provider<ScreenLiveApi> screenLiveApi, Provider<StatisticApi> statisticApi) {
    return new LiveViewerActivityMembersInjector(utils, gson, helper, eventBus, commonApi, screenLiveApi, statisticApi);
  }

  @Override
  public void injectMembers(LiveViewerActivity instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivityInjector fills the base class fields from the utils, gson and helper providers.
    BaseActivityInjector.injectUserDataManager(instance, utils);
    BaseActivityInjector.injectGson(instance, gson);
    BaseActivityInjector.injectAppTracker(instance, helper);
    instance.eventBus = eventBus.get();
    instance.commonApi = commonApi.get();
    // Gson is asked for a second time because LiveViewerActivity has its own gson field apart from
    // the base one. An unscoped provider would give the two fields different instances.
    instance.gson = gson.get();
    instance.screenLiveApi = screenLiveApi.get();
    instance.statisticApi = statisticApi.get();
  }

  /**
   * These static helpers set only the activity's own fields; the base fields are set through
   * BaseActivityInjector.
   */
  public static void injectEventBus(LiveViewerActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectCommonApi(LiveViewerActivity instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectGson(LiveViewerActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectScreenLiveApi(LiveViewerActivity instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectStatisticApi(LiveViewerActivity instance, Provider<StatisticApi> statisticApiProvider) {
    instance.statisticApi = statisticApiProvider.get();
  }
}
