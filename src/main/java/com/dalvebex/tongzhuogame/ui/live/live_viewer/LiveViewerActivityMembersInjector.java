/*
 * Populates a LiveViewerActivity in two layers: first the fields its base activity declares, set
 * through BaseActivityInjector's static helpers, then the activity's own eventBus, commonApi,
 * gson, screenLiveApi and statisticApi fields. injectMembers is the full path. The static inject
 * methods each set only one of the activity's own fields and never touch the base-class layer.
 * create takes the seven providers in a fixed order: user data, Gson, IM notifier, event bus,
 * common API, screen-live API, statistic API.
 */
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

public final class LiveViewerActivityMembersInjector implements MembersInjector<LiveViewerActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<StatisticApi> statisticApiProvider;

  public LiveViewerActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<StatisticApi> statisticApiProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.statisticApiProvider = statisticApiProvider;
  }

  public static MembersInjector<LiveViewerActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<StatisticApi> statisticApiProvider) {
    return new LiveViewerActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, commonApiProvider, screenLiveApiProvider, statisticApiProvider);
  }

  @Override
  public void injectMembers(LiveViewerActivity instance) {
    // A null activity is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IM notifier provider is handed to injectAppTracker, so whatever base field that helper
    // sets receives an IMNotifier.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Fields are written one by one, so if a provider throws partway through, the earlier fields
    // are already set and the later ones stay untouched.
    instance.eventBus = eventBusProvider.get();
    instance.commonApi = commonApiProvider.get();
    // gsonProvider feeds two places: the base-class field through injectGson above, and this
    // class's own gson field, filled here by a separate get().
    instance.gson = gsonProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.statisticApi = statisticApiProvider.get();
  }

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
