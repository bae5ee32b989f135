/*
 * Dagger members injector for ShareWithConversationFragment. The fragment takes the same user
 * repo, chat conversation API, VIP repo, conversation item mapper and group repo types as
 * ShareInnerPresenter, plus an event bus. injectMembers throws NullPointerException for a null
 * instance. Otherwise it assigns all six fields in declaration order, each from a get() on its
 * provider at injection time. create builds an injector from the six providers. Each static inject
 * method sets exactly one field and skips the null check.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareWithConversationFragmentMembersInjector implements MembersInjector<ShareWithConversationFragment> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ShareWithConversationFragmentMembersInjector(
      Provider<UserRepo> userRepoProvider, 
      Provider<ImConversationApi> imConversationApiProvider, 
      Provider<VipRepo> vipRepoProvider, 
      Provider<ConversationItemMapper> conversationItemMapperProvider, 
      Provider<GroupRepo> groupRepoProvider, 
      Provider<EventBus> eventBusProvider) {  
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ShareWithConversationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this moment. Injecting the same
    // fragment again replaces all six values.
    instance.userRepo = userRepoProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.vipRepo = vipRepoProvider.get();
    // The ConversationItemMapper provider fills the fragment's conversationSource field.
    instance.conversationSource = conversationItemMapperProvider.get();
    instance.groupRepo = groupRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    
  }

  public static MembersInjector<ShareWithConversationFragment> create(
      Provider<UserRepo> userRepoProvider, 
      Provider<ImConversationApi> imConversationApiProvider, 
      Provider<VipRepo> vipRepoProvider, 
      Provider<ConversationItemMapper> conversationItemMapperProvider, 
      Provider<GroupRepo> groupRepoProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new ShareWithConversationFragmentMembersInjector(userRepoProvider, imConversationApiProvider, vipRepoProvider, conversationItemMapperProvider, groupRepoProvider, eventBusProvider);
  }

  /**
   * Sets conversationSource alone, from the mapper provider. Like the other static helpers, it
   * skips the null check on instance.
   */
  public static void injectConversationItemMapper(ShareWithConversationFragment instance, Provider<ConversationItemMapper> conversationItemMapperProvider) {
    instance.conversationSource = conversationItemMapperProvider.get();
  }

  public static void injectGroupRepo(ShareWithConversationFragment instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }

  /**
   * Sets the imConversationApi field from the provider and leaves the fragment's other fields
   * unchanged.
   */
  public static void injectImConversationApi(ShareWithConversationFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectUserRepo(ShareWithConversationFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectVipRepo(ShareWithConversationFragment instance, Provider<VipRepo> vipRepoProvider) {
    instance.vipRepo = vipRepoProvider.get();
  }

  /**
   * Sets only eventBus, so the repos and the mapper must be injected separately.
   */
  public static void injectEventBus(ShareWithConversationFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
