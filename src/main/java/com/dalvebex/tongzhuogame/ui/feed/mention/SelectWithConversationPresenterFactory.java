/*
 * Injects the five dependencies of SelectWithConversationFragment, each from its own provider: the
 * user repo, the chat conversation API, the conversation mapper, the group repo and the event bus.
 * injectMembers rejects a null fragment and then sets all five in one call. The static helpers
 * each set a single field. bindViews and loadConversations read these fields, so injection has to
 * finish before the fragment binds its views.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectWithConversationPresenterFactory implements MembersInjector<SelectWithConversationFragment> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  public SelectWithConversationPresenterFactory(Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<ConversationItemMapper> conversationItemMapperProvider, Provider<GroupRepo> groupRepoProvider, Provider<EventBus> eventBusProvider) {
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SelectWithConversationFragment> create(Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<ConversationItemMapper> conversationItemMapperProvider, Provider<GroupRepo> groupRepoProvider, Provider<EventBus> eventBusProvider) {
    return new SelectWithConversationPresenterFactory(userRepoProvider, imConversationApiProvider, conversationItemMapperProvider, groupRepoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SelectWithConversationFragment instance) {
    // The null check comes before any provider is queried, so a null target leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userRepo supplies the batch user info that mergeConversations pairs with conversations by
    // index.
    instance.userRepo = userRepoProvider.get();
    instance.conversationRepo = imConversationApiProvider.get();
    // The mapper lands in conversationListFactory, which loadConversations applies as the map step
    // that turns raw chat conversations into a Conversation list.
    instance.conversationListFactory = conversationItemMapperProvider.get();
    instance.groupRepo = groupRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus, through which the fragment posts AtEvent and ScreenLiveEvent.
   */
  public static void injectEventBus(SelectWithConversationFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only userRepo; the other four fields are left unchanged.
   */
  public static void injectUserRepo(SelectWithConversationFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Sets only the conversation API that loadConversations reads from.
   */
  public static void injectConversationRepo(SelectWithConversationFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.conversationRepo = imConversationApiProvider.get();
  }

  /**
   * Sets only the mapper field, under its conversationListFactory name in the fragment.
   */
  public static void injectConversationItemMapper(SelectWithConversationFragment instance,
      Provider<ConversationItemMapper> conversationItemMapperProvider) {
    instance.conversationListFactory = conversationItemMapperProvider.get();
  }

  public static void injectGroupRepo(SelectWithConversationFragment instance,
      Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }
}
