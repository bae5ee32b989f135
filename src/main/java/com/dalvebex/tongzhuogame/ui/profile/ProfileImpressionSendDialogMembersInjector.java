/*
 * Injects six dependencies into a ProfileImpressionSendDialog: user-info, common and self-info
 * APIs, an EventBus, network utilities and an ImConversationApi. injectMembers sets all six fields
 * in one pass. The static inject methods set one field each from a supplied provider, and create
 * is a factory matching the constructor. The providers are held unresolved until injection
 * happens.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileImpressionSendDialogMembersInjector implements MembersInjector<ProfileImpressionSendDialog> {
  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetUtils> netUtilsProvider;

  /**
   * Supplies mChatClient; its type ImConversationApi is used as declared.
   */
  private final Provider<ImConversationApi> imConversationApiProvider;

  public ProfileImpressionSendDialogMembersInjector(Provider<UserInfoApi> userInfoApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<EventBus> eventBusProvider, Provider<NetUtils> netUtilsProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  public static MembersInjector<ProfileImpressionSendDialog> create(
      Provider<UserInfoApi> userInfoApiProvider, Provider<CommonApi> commonApiProvider, 
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider, 
      Provider<NetUtils> netUtilsProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new ProfileImpressionSendDialogMembersInjector(
        userInfoApiProvider,
        commonApiProvider,
        selfInfoApiProvider,
        eventBusProvider,
        netUtilsProvider,
        imConversationApiProvider);
  }

  @Override
  public void injectMembers(ProfileImpressionSendDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoApi = userInfoApiProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.netUtils = netUtilsProvider.get();
    // The last stored provider is assigned to the dialog's imConversationApi field.
    instance.imConversationApi = imConversationApiProvider.get();
  }

  /**
   * Each static setter calls get on the provider argument rather than on stored state, since it is
   * static. With no null check of its own, a null instance fails on the field write without the
   * explicit message.
   */
  public static void injectUserInfoApi(ProfileImpressionSendDialog instance,
      Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectCommonApi(ProfileImpressionSendDialog instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectSelfInfoApi(ProfileImpressionSendDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(ProfileImpressionSendDialog instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectNetUtils(ProfileImpressionSendDialog instance,
      Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectImConversationApi(ProfileImpressionSendDialog instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }
}
