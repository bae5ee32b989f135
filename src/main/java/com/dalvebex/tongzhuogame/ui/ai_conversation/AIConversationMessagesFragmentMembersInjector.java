/*
 * Dagger members injector for AIConversationMessagesFragment: it keeps sixteen providers and, on
 * injectMembers, reads each one once and writes its value into the matching fragment field. The
 * constructor and create take the providers in one fixed order that ties each to its field, and
 * the static inject methods each set a single field for callers that inject fields one at a time.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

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
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AIConversationMessagesFragmentMembersInjector implements MembersInjector<AIConversationMessagesFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Three providers share the type String, so which value goes to which field depends only on
   * position. Swapping conversationIdProvider, toNameProvider and toAvatarProvider in a caller compiles
   * without error but mixes up conversationId, toName and toAvatar.
   */
  private final Provider<String> conversationIdProvider;

  private final Provider<String> toNameProvider;

  private final Provider<String> toAvatarProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  /**
   * Stores the providers without calling get, so no dependency is created until injection runs;
   * the parameter order must match create.
   */
  public AIConversationMessagesFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<CommonApi> commonApiProvider,
      Provider<Gson> gsonProvider, Provider<String> conversationIdProvider,
      Provider<String> toNameProvider, Provider<String> toAvatarProvider,
      Provider<LocationProvider> locationProviderProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.commonApiProvider = commonApiProvider;
    this.gsonProvider = gsonProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.toNameProvider = toNameProvider;
    this.toAvatarProvider = toAvatarProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  /**
   * Forwards all sixteen providers unchanged and in the same order to the constructor, returning
   * the injector under the MembersInjector interface.
   */
  public static MembersInjector<AIConversationMessagesFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider,
      Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider,
      Provider<String> conversationIdProvider, Provider<String> toNameProvider,
      Provider<String> toAvatarProvider, Provider<LocationProvider> locationProviderProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new AIConversationMessagesFragmentMembersInjector(eventBusProvider, resourcesProvider, imConversationApiProvider, regionRepositoryProvider, commonApiProvider, gsonProvider, conversationIdProvider, toNameProvider, toAvatarProvider, locationProviderProvider, userInfoApiProvider, netUtilsProvider, deepLinkRouterProvider, statisticRepoProvider, userRepoProvider, screenLiveApiProvider);
  }

  /**
   * Each call reads every provider again, so injecting twice assigns whatever the providers return
   * on the second read; whether that is the same object depends on each provider.
   */
  @Override
  public void injectMembers(AIConversationMessagesFragment instance) {
    // The null check comes before any provider is read, so a null fragment consumes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor-parameter order; a provider that throws in get leaves the
    // fields after it unset.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.regionRepository = regionRepositoryProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.gson = gsonProvider.get();
    // The first String provider always goes to conversationId.
    instance.conversationId = conversationIdProvider.get();
    instance.toName = toNameProvider.get();
    instance.toAvatar = toAvatarProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    // The DeepLinkRouter value goes into the field named urlRouter.
    instance.urlRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * The static inject methods below each read one provider and set one field, as the matching line
   * of injectMembers does, with no null check, so a null fragment fails with a
   * NullPointerException at the assignment.
   */
  public static void injectEventBus(AIConversationMessagesFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AIConversationMessagesFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectImConversationApi(AIConversationMessagesFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectRegionRepository(AIConversationMessagesFragment instance,
      Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }

  public static void injectCommonApi(AIConversationMessagesFragment instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectGson(AIConversationMessagesFragment instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectConversationId(AIConversationMessagesFragment instance,
      Provider<String> conversationIdProvider) {
    instance.conversationId = conversationIdProvider.get();
  }

  /**
   * Sets toName alone from whatever the given String provider returns; nothing checks that it is
   * the name provider.
   */
  public static void injectToName(AIConversationMessagesFragment instance,
      Provider<String> toNameProvider) {
    instance.toName = toNameProvider.get();
  }

  public static void injectToAvatar(AIConversationMessagesFragment instance,
      Provider<String> toAvatarProvider) {
    instance.toAvatar = toAvatarProvider.get();
  }

  public static void injectLocationProvider(AIConversationMessagesFragment instance,
      Provider<LocationProvider> locationProviderProvider) {
    instance.locationProvider = locationProviderProvider.get();
  }

  public static void injectUserInfoApi(AIConversationMessagesFragment instance,
      Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectNetUtils(AIConversationMessagesFragment instance,
      Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * Writes to urlRouter, the same field injectMembers fills from deepLinkRouterProvider.
   */
  public static void injectDeepLinkRouter(AIConversationMessagesFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.urlRouter = deepLinkRouterProvider.get();
  }

  public static void injectStatisticRepo(AIConversationMessagesFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectUserRepo(AIConversationMessagesFragment instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectScreenLiveApi(AIConversationMessagesFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }
}
