/*
 * Dagger factory that builds DiscussionDetailPresenterImpl. It keeps one provider per constructor
 * argument plus a members injector. Each get() asks every provider for a value, calls the
 * constructor with those values in its parameter order, then runs the members injector on the new
 * object before returning it. Nothing is cached here, so each get() builds a new presenter, and
 * any reuse depends on how this factory is wrapped.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.Context;

import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.user_info.FollowRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionDetailPresenterImpl_Factory implements Factory<DiscussionDetailPresenterImpl> {
  private final MembersInjector<DiscussionDetailPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  private final Provider<BlacklistsApi> blacklistsApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<Context> contextProvider;

  public DiscussionDetailPresenterImpl_Factory(MembersInjector<DiscussionDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<DiscussionGroupApi> discussionGroupApiProvider, Provider<BlacklistsApi> blacklistsApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<FollowRepo> followRepoProvider, Provider<Context> contextProvider) {  
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.discussionGroupApiProvider = discussionGroupApiProvider;
    this.blacklistsApiProvider = blacklistsApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscussionDetailPresenterImpl get() {  
    // Provider values are read in constructor order: event bus, discussion group API, blacklists
    // API, chat client, follow repo, context. The chat client provider fills the constructor's
    // imClient parameter.
    return MembersInjectors.injectMembers(membersInjector, new DiscussionDetailPresenterImpl(eventBusProvider.get(), discussionGroupApiProvider.get(), blacklistsApiProvider.get(), imConversationApiProvider.get(), followRepoProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, so they must come in
   * the same order as the fields.
   */
  public static Factory<DiscussionDetailPresenterImpl> create(MembersInjector<DiscussionDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<DiscussionGroupApi> discussionGroupApiProvider, Provider<BlacklistsApi> blacklistsApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<FollowRepo> followRepoProvider, Provider<Context> contextProvider) {  
    return new DiscussionDetailPresenterImpl_Factory(membersInjector, eventBusProvider, discussionGroupApiProvider, blacklistsApiProvider, imConversationApiProvider, followRepoProvider, contextProvider);
  }
}
