package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the dependency fields of a ChatIMConversationFragment from Dagger providers. The fragment
 * is built by the platform, not by Dagger, so its fields are set after construction instead of
 * being passed to a constructor.
 */
public final class ChatIMConversationInjector implements MembersInjector<ChatIMConversationFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Resources> resources;

  private final Provider<ImConversationApi> imConversationApi;

  private final Provider<RegionRepository> regionRepository;

  private final Provider<Gson> gson;

  private final Provider<UserInfoApi> userInfoApi;

  private final Provider<NetUtils> netUtils;

  private final Provider<DeepLinkRouter> deepLinkRouter;

  private final Provider<StatisticRepo> statisticRepo;

  private final Provider<UserRepo> userRepo;

  private final Provider<ScreenLiveApi> screenLiveApi;

  private final Provider<CommonApi> commonApi;

  public ChatIMConversationInjector(Provider<EventBus> eventBus, Provider<Resources> resources,
      Provider<ImConversationApi> imConversationApi, Provider<RegionRepository> regionRepository, Provider<Gson> gson,
      Provider<UserInfoApi> userInfoApi, Provider<NetUtils> netUtils, Provider<DeepLinkRouter> deepLinkRouter,
      Provider<StatisticRepo> statisticRepo, Provider<UserRepo> userRepo, Provider<ScreenLiveApi> screenLiveApi,
      Provider<CommonApi> commonApi) {
    this.eventBus = eventBus;
    this.resources = resources;
    this.imConversationApi = imConversationApi;
    this.regionRepository = regionRepository;
    this.gson = gson;
    this.userInfoApi = userInfoApi;
    this.netUtils = netUtils;
    this.deepLinkRouter = deepLinkRouter;
    this.statisticRepo = statisticRepo;
    this.userRepo = userRepo;
    this.screenLiveApi = screenLiveApi;
    this.commonApi = commonApi;
  }

  /**
   * Static factory with the same argument order as the constructor. Swapping two providers of
   * different types will not compile, but the order must stay in line with callers.
   */
  public static MembersInjector<ChatIMConversationFragment> create(Provider<EventBus> eventBus,
      Provider<Resources> resources, Provider<ImConversationApi> imConversationApi,
      Provider<RegionRepository> regionRepository, Provider<Gson> gson, Provider<UserInfoApi> userInfoApi,
      Provider<NetUtils> netUtils, Provider<DeepLinkRouter> deepLinkRouter, Provider<StatisticRepo> statisticRepo,
      Provider<UserRepo> userRepo, Provider<ScreenLiveApi> screenLiveApi, Provider<CommonApi> commonApi) {
    return new ChatIMConversationInjector(eventBus, resources, imConversationApi, regionRepository, gson, userInfoApi,
        netUtils, deepLinkRouter, statisticRepo, userRepo, screenLiveApi, commonApi);
  }

  @Override
  public void injectMembers(ChatIMConversationFragment instance) {
    // Rejects null at once so that a missing fragment fails here, not on the first provider call
    // or field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. Whether two fragments share an instance depends
    // on the binding's scope, not on this class.
    instance.eventBus = eventBus.get();
    instance.resources = resources.get();
    instance.imConversationApi = imConversationApi.get();
    instance.regionRepository = regionRepository.get();
    instance.gson = gson.get();
    instance.userInfoApi = userInfoApi.get();
    instance.netUtils = netUtils.get();
    instance.deepLinkRouter = deepLinkRouter.get();
    instance.statisticRepo = statisticRepo.get();
    instance.userRepo = userRepo.get();
    instance.screenLiveApi = screenLiveApi.get();
    instance.commonApi = commonApi.get();
  }

  /**
   * The static single-field injectors skip the null check. A null instance fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectEventBus(ChatIMConversationFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectResources(ChatIMConversationFragment instance, Provider<Resources> resources) {
    instance.resources = resources.get();
  }

  public static void injectImConversationApi(ChatIMConversationFragment instance, Provider<ImConversationApi> imConversationApi) {
    instance.imConversationApi = imConversationApi.get();
  }

  public static void injectRegionRepository(ChatIMConversationFragment instance,
      Provider<RegionRepository> regionRepository) {
    instance.regionRepository = regionRepository.get();
  }

  public static void injectGson(ChatIMConversationFragment instance, Provider<Gson> gson) {
    instance.gson = gson.get();
  }

  public static void injectUserInfoApi(ChatIMConversationFragment instance, Provider<UserInfoApi> userInfoApi) {
    instance.userInfoApi = userInfoApi.get();
  }

  public static void injectNetUtils(ChatIMConversationFragment instance, Provider<NetUtils> netUtils) {
    instance.netUtils = netUtils.get();
  }

  public static void injectDeepLinkRouter(ChatIMConversationFragment instance, Provider<DeepLinkRouter> deepLinkRouter) {
    instance.deepLinkRouter = deepLinkRouter.get();
  }

  public static void injectStatisticRepo(ChatIMConversationFragment instance, Provider<StatisticRepo> statisticRepo) {
    instance.statisticRepo = statisticRepo.get();
  }

  public static void injectUserRepo(ChatIMConversationFragment instance, Provider<UserRepo> userRepo) {
    instance.userRepo = userRepo.get();
  }

  public static void injectScreenLiveApi(ChatIMConversationFragment instance, Provider<ScreenLiveApi> screenLiveApi) {
    instance.screenLiveApi = screenLiveApi.get();
  }

  public static void injectCommonApi(ChatIMConversationFragment instance, Provider<CommonApi> commonApi) {
    instance.commonApi = commonApi.get();
  }
}
