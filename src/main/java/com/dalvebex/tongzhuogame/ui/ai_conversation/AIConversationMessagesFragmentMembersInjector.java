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

/**
 * Fills sixteen fields of the messages fragment, each from its own provider, in the order they are
 * declared.
 */
public final class AIConversationMessagesFragmentMembersInjector implements MembersInjector<AIConversationMessagesFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> chatClientProvider;

  /**
   * The field is named helper, but it supplies the fragment's regionRepository field.
   */
  private final Provider<RegionRepository> helperProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Three providers share the type String, so which value goes to which field depends only on
   * position. Swapping stringProvider, stringProvider1 and stringProvider2 in a caller compiles
   * without error but mixes up primaryString, secondaryString and tertiaryString.
   */
  private final Provider<String> stringProvider;

  private final Provider<String> stringProvider1;

  private final Provider<String> stringProvider2;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  /**
   * Argument order must match create and the fields, because three of the parameters have the same
   * type.
   */
  public AIConversationMessagesFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> chatClientProvider,
      Provider<RegionRepository> helperProvider, Provider<CommonApi> commonApiProvider,
      Provider<Gson> gsonProvider, Provider<String> stringProvider,
      Provider<String> stringProvider1, Provider<String> stringProvider2,
      Provider<LocationProvider> locationProviderProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.chatClientProvider = chatClientProvider;
    this.helperProvider = helperProvider;
    this.commonApiProvider = commonApiProvider;
    this.gsonProvider = gsonProvider;
    this.stringProvider = stringProvider;
    this.stringProvider1 = stringProvider1;
    this.stringProvider2 = stringProvider2;
    this.locationProviderProvider = locationProviderProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  /**
   * Keeps the same positional order as the constructor. The three String providers map in order to
   * the primary, secondary and tertiary fields.
   */
  public static MembersInjector<AIConversationMessagesFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider,
      Provider<ImConversationApi> chatClientProvider, Provider<RegionRepository> helperProvider,
      Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider,
      Provider<String> stringProvider, Provider<String> stringProvider1,
      Provider<String> stringProvider2, Provider<LocationProvider> locationProviderProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new AIConversationMessagesFragmentMembersInjector(eventBusProvider, resourcesProvider, chatClientProvider, helperProvider, commonApiProvider, gsonProvider, stringProvider, stringProvider1, stringProvider2, locationProviderProvider, userInfoApiProvider, netUtilsProvider, deepLinkRouterProvider, statisticRepoProvider, userRepoProvider, screenLiveApiProvider);
  }

  @Override
  public void injectMembers(AIConversationMessagesFragment instance) {
    // Rejects a null fragment before any provider is called, so no get() runs for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.imConversationApi = chatClientProvider.get();
    // The name helperProvider differs from the field name, so search for regionRepository to find
    // where this is set.
    instance.relationHelper = helperProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.gson = gsonProvider.get();
    // The first String provider always goes to primaryString.
    instance.conversationId = stringProvider.get();
    instance.toName = stringProvider1.get();
    instance.toAvatar = stringProvider2.get();
    instance.locationManager = locationProviderProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.urlRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectEventBus(AIConversationMessagesFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.presenterProvider = eventBusProvider.get();
  }

  public static void injectResources(AIConversationMessagesFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectChatClient(AIConversationMessagesFragment instance,
      Provider<ImConversationApi> chatClientProvider) {
    instance.imConversationApi = chatClientProvider.get();
  }

  /**
   * Named injectHelper, but it writes regionRepository.
   */
  public static void injectHelper(AIConversationMessagesFragment instance,
      Provider<RegionRepository> helperProvider) {
    instance.relationHelper = helperProvider.get();
  }

  public static void injectCommonApi(AIConversationMessagesFragment instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectGson(AIConversationMessagesFragment instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Each String injector sets exactly one of the three String fields. Passing the wrong provider
   * gives no type error.
   */
  public static void injectPrimaryString(AIConversationMessagesFragment instance,
      Provider<String> stringProvider) {
    instance.conversationId = stringProvider.get();
  }

  public static void injectSecondaryString(AIConversationMessagesFragment instance,
      Provider<String> stringProvider1) {
    instance.toName = stringProvider1.get();
  }

  public static void injectTertiaryString(AIConversationMessagesFragment instance,
      Provider<String> stringProvider2) {
    instance.toAvatar = stringProvider2.get();
  }

  public static void injectLocationProvider(AIConversationMessagesFragment instance,
      Provider<LocationProvider> locationProviderProvider) {
    instance.locationManager = locationProviderProvider.get();
  }

  public static void injectUserInfoApi(AIConversationMessagesFragment instance,
      Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectNetUtils(AIConversationMessagesFragment instance,
      Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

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
