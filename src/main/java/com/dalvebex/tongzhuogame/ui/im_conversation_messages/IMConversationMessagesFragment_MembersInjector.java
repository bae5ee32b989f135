package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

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
 * Assigns the fragment's sixteen injected fields. The providers are fixed at construction and
 * asked again on every injectMembers call, so each call replaces the previous instances. Sharing
 * across fragments depends on each provider's scope.
 */
public final class IMConversationMessagesFragment_MembersInjector implements MembersInjector<IMConversationMessagesFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> presenterProvider;

  private final Provider<RegionRepository> helperProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The three String providers share one type, so only their position tells them apart. Swapping
   * arguments in create() or the constructor swaps the fields with no compile error.
   */
  private final Provider<String> stringProviderOne;

  private final Provider<String> stringProviderTwo;

  private final Provider<String> stringProviderThree;

  private final Provider<LocationProvider> chatServiceProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> preferenceProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public IMConversationMessagesFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<ImConversationApi> presenterProvider, Provider<RegionRepository> helperProvider, Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider, Provider<String> stringProviderOne, Provider<String> stringProviderTwo, Provider<String> stringProviderThree, Provider<LocationProvider> chatServiceProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> preferenceProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
    this.commonApiProvider = commonApiProvider;
    this.gsonProvider = gsonProvider;
    this.stringProviderOne = stringProviderOne;
    this.stringProviderTwo = stringProviderTwo;
    this.stringProviderThree = stringProviderThree;
    this.chatServiceProvider = chatServiceProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.preferenceProvider = preferenceProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  /**
   * Argument order must match the constructor's exactly, for the String providers above all.
   */
  public static MembersInjector<IMConversationMessagesFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<ImConversationApi> presenterProvider, Provider<RegionRepository> helperProvider, Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider, Provider<String> stringProviderOne, Provider<String> stringProviderTwo, Provider<String> stringProviderThree, Provider<LocationProvider> chatServiceProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> preferenceProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new IMConversationMessagesFragment_MembersInjector(eventBusProvider, resourcesProvider, presenterProvider, helperProvider, commonApiProvider, gsonProvider, stringProviderOne, stringProviderTwo, stringProviderThree, chatServiceProvider, userInfoApiProvider, netUtilsProvider, preferenceProvider, statisticRepoProvider, userRepoProvider, screenLiveApiProvider);
  }

  /**
   * Each static injector sets one field and can be called apart from injectMembers. It reads the
   * provider passed in, not this class's fields.
   */
  public static void injectCommonApi(IMConversationMessagesFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectStringOne(IMConversationMessagesFragment instance, Provider<String> stringProvider) {
    instance.conversationId = stringProvider.get();
  }

  public static void injectGson(IMConversationMessagesFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectPresenter(IMConversationMessagesFragment instance, Provider<ImConversationApi> presenterProvider) {
    instance.messageApi = presenterProvider.get();
  }

  public static void injectHelper(IMConversationMessagesFragment instance, Provider<RegionRepository> helperProvider) {
    instance.profileApiHolder = helperProvider.get();
  }

  public static void injectChatService(IMConversationMessagesFragment instance, Provider<LocationProvider> chatServiceProvider) {
    instance.jobLoader = chatServiceProvider.get();
  }

  public static void injectNetUtils(IMConversationMessagesFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectResources(IMConversationMessagesFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectScreenLiveApi(IMConversationMessagesFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectStatisticRepo(IMConversationMessagesFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectStringTwo(IMConversationMessagesFragment instance, Provider<String> stringProvider) {
    instance.toAvatar = stringProvider.get();
  }

  public static void injectStringThree(IMConversationMessagesFragment instance, Provider<String> stringProvider) {
    instance.toName = stringProvider.get();
  }

  public static void injectPreference(IMConversationMessagesFragment instance, Provider<DeepLinkRouter> preferenceProvider) {
    instance.router = preferenceProvider.get();
  }

  public static void injectUserInfoApi(IMConversationMessagesFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectUserRepo(IMConversationMessagesFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  @Override 
  public void injectMembers(IMConversationMessagesFragment instance) {
    // Throws before any provider is asked, so a null instance causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No assignment in this block reads another field, so reordering them changes nothing here.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.messageApi = presenterProvider.get();
    instance.profileApiHolder = helperProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.gson = gsonProvider.get();
    // In this method the String providers map as One to conversationId, Two to toName and Three to
    // toAvatar.
    instance.conversationId = stringProviderOne.get();
    instance.toName = stringProviderTwo.get();
    instance.toAvatar = stringProviderThree.get();
    instance.jobLoader = chatServiceProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.router = preferenceProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Same assignment as in injectMembers, for callers that inject only the bus.
   */
  public static void injectEventBus(IMConversationMessagesFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
