/*
 * Fills the four field-injected dependencies of a SelectFriendPresenter: userRepo,
 * imConversationApi, vipRepo, and the ConversationItemMapper stored in challengeFilter.
 * injectMembers rejects a null presenter, then calls each provider once in that order. create
 * builds an injector from the four providers, and each static inject method sets a single field.
 * loadUserList reads all four fields, so they must be set before it runs.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class SelectFriendPresenterMembersInjector implements MembersInjector<SelectFriendPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<VipRepo> vipRepoProvider;

  /**
   * Feeds the field named challengeFilter; the provider and the field are matched in this class,
   * not by name.
   */
  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  public SelectFriendPresenterMembersInjector(
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider) {
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
  }

  @Override
  public void injectMembers(SelectFriendPresenter instance) {
    // Throws before any provider is called, so a null target creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these presenter fields to stay non-private and in this package.
    instance.userRepo = userRepoProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.vipRepo = vipRepoProvider.get();
    instance.challengeFilter = conversationItemMapperProvider.get();
  }

  public static MembersInjector<SelectFriendPresenter> create(
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider) {
    return new SelectFriendPresenterMembersInjector(
        userRepoProvider, imConversationApiProvider, vipRepoProvider, conversationItemMapperProvider);
  }

  public static void injectImConversationApi(
      SelectFriendPresenter instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectUserRepo(SelectFriendPresenter instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectVipRepo(SelectFriendPresenter instance, Provider<VipRepo> vipRepoProvider) {
    instance.vipRepo = vipRepoProvider.get();
  }

  public static void injectChallengeFilter(
      SelectFriendPresenter instance, Provider<ConversationItemMapper> conversationItemMapperProvider) {
    // Same pairing as in injectMembers: the mapper provider writes challengeFilter.
    instance.challengeFilter = conversationItemMapperProvider.get();
  }
}
