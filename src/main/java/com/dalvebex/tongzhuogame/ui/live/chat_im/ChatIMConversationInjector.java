/*
 * Fills the twelve dependency fields of a ChatIMConversationFragment from providers supplied when
 * the injector is built. The constructor or create stores one Provider per field, and
 * injectMembers later calls get() on each one and writes the result straight into the fragment, so
 * those fields must not be private. The static inject methods do the same for a single field when
 * a caller sets one dependency at a time. Nothing else shown assigns these fields, so a fragment
 * has to be injected before its code reads any of them.
 */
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
 * Holds no state besides its providers, so one injector can fill any number of fragments, one call
 * at a time or repeatedly.
 */
public final class ChatIMConversationInjector implements MembersInjector<ChatIMConversationFragment> {
  /**
   * Each provider is kept for the injector's whole lifetime and asked again on every injectMembers
   * call, so whether two fragments share an object depends only on what that provider's get()
   * returns.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  /**
   * Stores the providers without checking them; a null provider passes here and only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ChatIMConversationInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Wraps the constructor and returns the object under the MembersInjector interface, so callers
   * depend on that interface and not on this concrete class.
   */
  public static MembersInjector<ChatIMConversationFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<Gson> gsonProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<CommonApi> commonApiProvider) {
    return new ChatIMConversationInjector(eventBusProvider, resourcesProvider, imConversationApiProvider, regionRepositoryProvider, gsonProvider, userInfoApiProvider,
        netUtilsProvider, deepLinkRouterProvider, statisticRepoProvider, userRepoProvider, screenLiveApiProvider, commonApiProvider);
  }

  /**
   * Requires a non-null fragment; every field below is overwritten on each call, so injecting the
   * same fragment twice replaces its earlier dependencies.
   */
  @Override
  public void injectMembers(ChatIMConversationFragment instance) {
    // Fails before any provider is consulted, so a null fragment never triggers a get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another in this fixed order; if a provider's get() throws, the
    // fields before it are already written and the ones after it stay unset.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.regionRepository = regionRepositoryProvider.get();
    instance.gson = gsonProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.commonApi = commonApiProvider.get();
  }

  /**
   * Each static helper calls get() once on the given provider and writes one field; they have no
   * null check, so a null instance fails at the assignment instead of with the message used in
   * injectMembers.
   */
  public static void injectEventBus(ChatIMConversationFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ChatIMConversationFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectImConversationApi(ChatIMConversationFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectRegionRepository(ChatIMConversationFragment instance,
      Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }

  public static void injectGson(ChatIMConversationFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectUserInfoApi(ChatIMConversationFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectNetUtils(ChatIMConversationFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectDeepLinkRouter(ChatIMConversationFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectStatisticRepo(ChatIMConversationFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectUserRepo(ChatIMConversationFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectScreenLiveApi(ChatIMConversationFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectCommonApi(ChatIMConversationFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
