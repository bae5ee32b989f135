/*
 * Fills the four injected fields of a SendMessageDialog (commonApi, eventBus, userRepo and
 * imClient), each from its own provider. Instances come from the constructor or create, and
 * injectMembers writes all four in that order. The static inject helpers each write one field from
 * a caller-supplied provider, without the null check. onSendClick and sendTextMessage read these
 * fields, so they must be filled before the user can press send.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendMessageModule implements MembersInjector<SendMessageDialog> {

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public SendMessageModule(
      Provider<CommonApi> commonApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  @Override
  public void injectMembers(SendMessageDialog instance) {
    // A null dialog is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonApi = commonApiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
    // Fields are assigned one by one, so if a provider throws, the fields written before it stay
    // set. imClient is the ImConversationApi the dialog uses for direct sends to an addressed
    // user.
    instance.imClient = imConversationApiProvider.get();
  }

  public static MembersInjector<SendMessageDialog> create(
      Provider<CommonApi> commonApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    return new SendMessageModule(
        commonApiProvider, eventBusProvider, userRepoProvider, imConversationApiProvider);
  }

  /**
   * Each helper calls get() on the provider it is given, at the moment it is called.
   */
  public static void injectCommonApi(SendMessageDialog instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectEventBus(SendMessageDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(SendMessageDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectImClient(SendMessageDialog instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imClient = imConversationApiProvider.get();
  }
}
