package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the base-activity fields through BaseActivityInjector, then the Cocos game activity's
 * own fields.
 */
public final class CocosGameActivityMembers implements MembersInjector<CocosGameActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<IMNotifier> imNotifierProvider;
  private final Provider<DeepLinkRouter> routerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<StatisticRepo> statisticRepoProvider;
  private final Provider<RegionRepository> regionRepositoryProvider;

  public CocosGameActivityMembers(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider, Provider<DeepLinkRouter> routerProvider,
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<StatisticRepo> statisticRepoProvider, Provider<RegionRepository> regionRepositoryProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.routerProvider = routerProvider;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public void injectMembers(CocosGameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.router = routerProvider.get();
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.locationApi = regionRepositoryProvider.get();
  }
}
