/*
 * Fills six fields of an existing FeedTabFragment with values taken from Dagger providers. A
 * caller gets an injector through create or the constructor, then calls injectMembers for each
 * fragment. Each field receives whatever its provider's get returns at that moment, so whether
 * instances are shared is decided by the providers, not here. The static inject methods each set
 * one field on their own, without building the whole injector.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedTabFragment_MembersInjector
    implements MembersInjector<FeedTabFragment> {
  /**
   * The providers are stored rather than their values, so every injectMembers call asks each
   * provider again.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public FeedTabFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  /**
   * Static entry point that does the same as the constructor and passes the arguments through in
   * the same order.
   */
  public static MembersInjector<FeedTabFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new FeedTabFragment_MembersInjector(
        eventBusProvider,
        userInfoApiProvider,
        imConversationApiProvider,
        commonApiProvider,
        netUtilsProvider,
        deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(FeedTabFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    // Field and provider names differ here: the ImConversationApi goes into unreadMessageManager,
    // and two lines below the DeepLinkRouter goes into webLauncher, so match by type when changing
    // either side.
    instance.unreadMessageManager = imConversationApiProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.webLauncher = deepLinkRouterProvider.get();
  }

  /**
   * These single-field setters skip the null check. With a null instance, the provider is still
   * called, and the NullPointerException is thrown only when the field is written.
   */
  public static void injectEventBus(
      FeedTabFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserInfoApi(
      FeedTabFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectUnreadMessageManager(
      FeedTabFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.unreadMessageManager = imConversationApiProvider.get();
  }

  public static void injectCommonApi(
      FeedTabFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectNetUtils(
      FeedTabFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectWebLauncher(
      FeedTabFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.webLauncher = deepLinkRouterProvider.get();
  }
}
