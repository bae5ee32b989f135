/*
 * Injects sixteen dependencies into an IMConversationMessagesFragment, each taken from a
 * javax.inject Provider stored at construction. injectMembers checks the target for null and then
 * sets each member through the matching static method on
 * AIConversationMessagesFragmentMembersInjector. The logic that sets each field therefore lives in
 * that shared helper, and this class only supplies providers. The public static inject* methods
 * offer the same delegation one member at a time. toName is the only member that is also assigned
 * directly here.
 */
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

import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragmentMembersInjector;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one final provider per injected member, set once in the constructor. A single injector can
 * therefore serve many fragment instances, and each injectMembers call passes the same providers
 * on again.
 */
public final class IMConversationMessagesFragment_MembersInjector implements MembersInjector<IMConversationMessagesFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * conversationIdProvider, toNameProvider and toAvatarProvider share the type Provider<String>,
   * so the compiler cannot catch them being swapped. Their positions in the constructor, in create
   * and in the assignments must line up exactly.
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
   * Arguments are matched by position only. If toName were passed where conversationId belongs,
   * the display name would be injected as the conversation id with no error, because the three
   * String providers sit next to each other.
   */
  public IMConversationMessagesFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider, Provider<String> conversationIdProvider, Provider<String> toNameProvider, Provider<String> toAvatarProvider, Provider<LocationProvider> locationProviderProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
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
   * Only forwards to the constructor, keeping the same sixteen-argument order.
   */
  public static MembersInjector<IMConversationMessagesFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider, Provider<String> conversationIdProvider, Provider<String> toNameProvider, Provider<String> toAvatarProvider, Provider<LocationProvider> locationProviderProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<NetUtils> netUtilsProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new IMConversationMessagesFragment_MembersInjector(eventBusProvider, resourcesProvider, imConversationApiProvider, regionRepositoryProvider, commonApiProvider, gsonProvider, conversationIdProvider, toNameProvider, toAvatarProvider, locationProviderProvider, userInfoApiProvider, netUtilsProvider, deepLinkRouterProvider, statisticRepoProvider, userRepoProvider, screenLiveApiProvider);
  }

  /**
   * Each static inject* method below forwards the fragment and one provider to the method of the
   * same name on AIConversationMessagesFragmentMembersInjector, so that helper's methods accept
   * this fragment type. A change to how a member is set belongs in the helper, not here.
   */
  public static void injectCommonApi(IMConversationMessagesFragment instance, Provider<CommonApi> commonApiProvider) {
    AIConversationMessagesFragmentMembersInjector.injectCommonApi(instance, commonApiProvider);
  }

  public static void injectConversationId(IMConversationMessagesFragment instance, Provider<String> conversationIdProvider) {
    AIConversationMessagesFragmentMembersInjector.injectConversationId(instance, conversationIdProvider);
  }

  public static void injectGson(IMConversationMessagesFragment instance, Provider<Gson> gsonProvider) {
    AIConversationMessagesFragmentMembersInjector.injectGson(instance, gsonProvider);
  }

  public static void injectImConversationApi(IMConversationMessagesFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    AIConversationMessagesFragmentMembersInjector.injectImConversationApi(instance, imConversationApiProvider);
  }

  public static void injectRegionRepository(IMConversationMessagesFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
    AIConversationMessagesFragmentMembersInjector.injectRegionRepository(instance, regionRepositoryProvider);
  }

  public static void injectLocationProvider(IMConversationMessagesFragment instance, Provider<LocationProvider> locationProviderProvider) {
    AIConversationMessagesFragmentMembersInjector.injectLocationProvider(instance, locationProviderProvider);
  }

  public static void injectNetUtils(IMConversationMessagesFragment instance, Provider<NetUtils> netUtilsProvider) {
    AIConversationMessagesFragmentMembersInjector.injectNetUtils(instance, netUtilsProvider);
  }

  public static void injectResources(IMConversationMessagesFragment instance, Provider<Resources> resourcesProvider) {
    AIConversationMessagesFragmentMembersInjector.injectResources(instance, resourcesProvider);
  }

  public static void injectScreenLiveApi(IMConversationMessagesFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    AIConversationMessagesFragmentMembersInjector.injectScreenLiveApi(instance, screenLiveApiProvider);
  }

  public static void injectStatisticRepo(IMConversationMessagesFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    AIConversationMessagesFragmentMembersInjector.injectStatisticRepo(instance, statisticRepoProvider);
  }

  public static void injectToAvatar(IMConversationMessagesFragment instance, Provider<String> toAvatarProvider) {
    AIConversationMessagesFragmentMembersInjector.injectToAvatar(instance, toAvatarProvider);
  }

  /**
   * Unlike injectMembers, this only delegates and does not also assign toName directly.
   */
  public static void injectToName(IMConversationMessagesFragment instance, Provider<String> toNameProvider) {
    AIConversationMessagesFragmentMembersInjector.injectToName(instance, toNameProvider);
  }

  public static void injectDeepLinkRouter(IMConversationMessagesFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    AIConversationMessagesFragmentMembersInjector.injectDeepLinkRouter(instance, deepLinkRouterProvider);
  }

  public static void injectUserInfoApi(IMConversationMessagesFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    AIConversationMessagesFragmentMembersInjector.injectUserInfoApi(instance, userInfoApiProvider);
  }

  public static void injectUserRepo(IMConversationMessagesFragment instance, Provider<UserRepo> userRepoProvider) {
    AIConversationMessagesFragmentMembersInjector.injectUserRepo(instance, userRepoProvider);
  }

  /**
   * Fills all sixteen members in one call, delegating in the same order in which the fields are
   * declared, from eventBus to screenLiveApi.
   */
  @Override 
  public void injectMembers(IMConversationMessagesFragment instance) {
    // The null check comes first, so a missing fragment fails with a clear NullPointerException
    // before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AIConversationMessagesFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    AIConversationMessagesFragmentMembersInjector.injectResources(instance, resourcesProvider);
    AIConversationMessagesFragmentMembersInjector.injectImConversationApi(instance, imConversationApiProvider);
    AIConversationMessagesFragmentMembersInjector.injectRegionRepository(instance, regionRepositoryProvider);
    AIConversationMessagesFragmentMembersInjector.injectCommonApi(instance, commonApiProvider);
    AIConversationMessagesFragmentMembersInjector.injectGson(instance, gsonProvider);
    AIConversationMessagesFragmentMembersInjector.injectConversationId(instance, conversationIdProvider);
    AIConversationMessagesFragmentMembersInjector.injectToName(instance, toNameProvider);
    // toName is assigned again from a second get() call. After injection the field therefore holds
    // this later value, whatever injectToName stored just before.
    instance.toName = toNameProvider.get();
    AIConversationMessagesFragmentMembersInjector.injectToAvatar(instance, toAvatarProvider);
    AIConversationMessagesFragmentMembersInjector.injectLocationProvider(instance, locationProviderProvider);
    AIConversationMessagesFragmentMembersInjector.injectUserInfoApi(instance, userInfoApiProvider);
    AIConversationMessagesFragmentMembersInjector.injectNetUtils(instance, netUtilsProvider);
    AIConversationMessagesFragmentMembersInjector.injectDeepLinkRouter(instance, deepLinkRouterProvider);
    AIConversationMessagesFragmentMembersInjector.injectStatisticRepo(instance, statisticRepoProvider);
    AIConversationMessagesFragmentMembersInjector.injectUserRepo(instance, userRepoProvider);
    AIConversationMessagesFragmentMembersInjector.injectScreenLiveApi(instance, screenLiveApiProvider);
  }

  /**
   * Works like the other single-member static methods and is listed here after injectMembers.
   */
  public static void injectEventBus(IMConversationMessagesFragment instance, Provider<EventBus> eventBusProvider) {
    AIConversationMessagesFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
