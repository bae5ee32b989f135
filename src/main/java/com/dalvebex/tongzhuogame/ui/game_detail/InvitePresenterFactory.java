/*
 * Builds GameInvitePresenterImpl objects for Dagger. get() calls each of the six constructor
 * providers once and constructs the presenter from their results. It then passes the presenter
 * through the members injector, so field-injected dependencies are set before the object is
 * returned. Every get() call makes a new presenter; create is a static shortcut for the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InvitePresenterFactory implements Factory<GameInvitePresenterImpl> {
  /**
   * Applied after construction to fill the fields that the constructor does not take.
   */
  private final MembersInjector<GameInvitePresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<InviteApi> inviteApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  /**
   * Only stores the providers; no dependency is created until get() is called.
   */
  public InvitePresenterFactory(
      MembersInjector<GameInvitePresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<InviteApi> inviteApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.inviteApiProvider = inviteApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public GameInvitePresenterImpl get() {
    // The provider order must match the constructor's parameter order: event bus, friend repo,
    // user repo, IM conversation API, invite API, self-info API. MembersInjectors.injectMembers
    // returns the same instance once its fields are set.
    return MembersInjectors.injectMembers(
      membersInjector,
      new GameInvitePresenterImpl(
          eventBusProvider.get(),
          friendRepoProvider.get(),
          userRepoProvider.get(),
          imConversationApiProvider.get(),
          inviteApiProvider.get(),
          selfInfoApiProvider.get()));
  }

  public static Factory<GameInvitePresenterImpl> create(
      MembersInjector<GameInvitePresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<InviteApi> inviteApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new InvitePresenterFactory(
        membersInjector,
        eventBusProvider,
        friendRepoProvider,
        userRepoProvider,
        imConversationApiProvider,
        inviteApiProvider,
        selfInfoApiProvider);
  }
}
