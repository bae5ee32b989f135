/*
 * Implements Dagger's MembersInjector for ChallengeContainerFragment. The constructor, or the
 * static create factory, keeps four providers. injectMembers later sets eventBus, messageManager,
 * friendRepo and userInfoApi on a given fragment, in that order. The static inject methods each
 * set a single field from a provider passed in the call, so no injector instance is needed. No
 * field is set until injectMembers or one of those helpers runs.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the four injected fields of ChallengeContainerFragment. Each call takes a new get()
 * from every provider, so sharing of instances depends on how the providers are scoped.
 */
public final class ChallengeContainerModule implements MembersInjector<ChallengeContainerFragment> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the fragment's messageManager field, not a field named after ImConversationApi.
   */
  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public ChallengeContainerModule(
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  public static MembersInjector<ChallengeContainerFragment> create(Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<FriendRepo> friendRepoProvider, Provider<UserInfoApi> userInfoApiProvider) {
    return new ChallengeContainerModule(eventBusProvider, imConversationApiProvider, friendRepoProvider, userInfoApiProvider);
  }

  @Override
  public void injectMembers(ChallengeContainerFragment instance) {
    // A null target fails here, before any provider's get() is called, so no dependency is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.messageManager = imConversationApiProvider.get();
    instance.friendRepo = friendRepoProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
  }

  /**
   * These helpers do not check the fragment for null. With a null instance the provider's get()
   * still runs, and the failure comes only at the field write.
   */
  public static void injectEventBus(ChallengeContainerFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMessageManager(ChallengeContainerFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.messageManager = imConversationApiProvider.get();
  }

  public static void injectFriendRepo(ChallengeContainerFragment instance, Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }

  public static void injectUserInfoApi(ChallengeContainerFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }
}
