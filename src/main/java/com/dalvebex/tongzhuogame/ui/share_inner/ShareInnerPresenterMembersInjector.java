/*
 * Dagger members injector for ShareInnerPresenter that fills five field-injected dependencies:
 * user repo, chat conversation API, VIP repo, conversation item mapper and group repo.
 * injectMembers throws NullPointerException for a null instance and otherwise sets each field from
 * its provider's get(). ShareInnerPresenterFactory takes a MembersInjector of this type and
 * applies it right after constructing a presenter. create builds an injector from the five
 * providers, and each static inject method sets one field without a null check.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class ShareInnerPresenterMembersInjector implements MembersInjector<ShareInnerPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public ShareInnerPresenterMembersInjector(
      Provider<UserRepo> userRepoProvider, 
      Provider<ImConversationApi> imConversationApiProvider, 
      Provider<VipRepo> vipRepoProvider, 
      Provider<ConversationItemMapper> conversationItemMapperProvider, 
      Provider<GroupRepo> groupRepoProvider) {  
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.groupRepoProvider = groupRepoProvider;
  }

  @Override
  public void injectMembers(ShareInnerPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. Every repo must be set before loadConversations or
    // shareToConversation is called.
    instance.userRepo = userRepoProvider.get();
    // The ImConversationApi provider fills the presenter's chatRepo field, which both loads
    // conversations and sends share messages.
    instance.chatRepo = imConversationApiProvider.get();
    instance.vipRepo = vipRepoProvider.get();
    // The mapper set here is the function loadConversations applies to the raw conversations
    // before building chat items.
    instance.conversationItemMapper = conversationItemMapperProvider.get();
    instance.groupRepo = groupRepoProvider.get();
  }

  public static MembersInjector<ShareInnerPresenter> create(
      Provider<UserRepo> userRepoProvider, 
      Provider<ImConversationApi> imConversationApiProvider, 
      Provider<VipRepo> vipRepoProvider, 
      Provider<ConversationItemMapper> conversationItemMapperProvider, 
      Provider<GroupRepo> groupRepoProvider) {  
      return new ShareInnerPresenterMembersInjector(userRepoProvider, imConversationApiProvider, vipRepoProvider, conversationItemMapperProvider, groupRepoProvider);
  }

  /**
   * Each static helper calls get() on one provider and assigns one field, leaving the other fields
   * as they were.
   */
  public static void injectGroupRepo(ShareInnerPresenter instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectChatRepo(ShareInnerPresenter instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.chatRepo = imConversationApiProvider.get();
  }

  public static void injectUserRepo(ShareInnerPresenter instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectVipRepo(ShareInnerPresenter instance, Provider<VipRepo> vipRepoProvider) {
    instance.vipRepo = vipRepoProvider.get();
  }

  /**
   * Assigns the conversationItemMapper field, the same field injectMembers fills from this
   * provider.
   */
  public static void injectChallengeRepo(ShareInnerPresenter instance, Provider<ConversationItemMapper> conversationItemMapperProvider) {
    instance.conversationItemMapper = conversationItemMapperProvider.get();
  }
}
