package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Field injector for FeedTabFragment. Each field is assigned from its provider in a fixed order.
 */
public final class FeedTabFragment_MembersInjector
    implements MembersInjector<FeedTabFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<ImConversationApi> imageLoaderProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  /**
   * Named preferencesProvider but typed DeepLinkRouter. It fills the deepLinkRouter field.
   */
  private final Provider<DeepLinkRouter> preferencesProvider;

  public FeedTabFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<ImConversationApi> imageLoaderProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.commonApiProvider = commonApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FeedTabFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<ImConversationApi> imageLoaderProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> preferencesProvider) {
    return new FeedTabFragment_MembersInjector(
        eventBusProvider,
        userInfoApiProvider,
        imageLoaderProvider,
        commonApiProvider,
        netUtilsProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(FeedTabFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    instance.unreadMessageManager = imageLoaderProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    // The deepLinkRouter field is filled from preferencesProvider. This naming mismatch is
    // repeated in injectPreferences.
    instance.webLauncher = preferencesProvider.get();
  }

  /**
   * Single-field helpers have no null check, so a null instance fails on the assignment.
   */
  public static void injectEventBus(
      FeedTabFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserInfoApi(
      FeedTabFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectImageLoader(
      FeedTabFragment instance, Provider<ImConversationApi> imageLoaderProvider) {
    instance.unreadMessageManager = imageLoaderProvider.get();
  }

  public static void injectCommonApi(
      FeedTabFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectNetUtils(
      FeedTabFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * Despite its name, this sets deepLinkRouter.
   */
  public static void injectPreferences(
      FeedTabFragment instance, Provider<DeepLinkRouter> preferencesProvider) {
    instance.webLauncher = preferencesProvider.get();
  }
}
