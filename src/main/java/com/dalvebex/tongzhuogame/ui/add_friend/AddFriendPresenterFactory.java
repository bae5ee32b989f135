/*
 * Dagger factory that builds a SearchFriendPresenter from five providers and then runs the
 * presenter's members injector on it. create() only wraps the constructor. get() reads one value
 * from each provider in the constructor's argument order every time it is called, so each call
 * yields a new presenter even when the providers return shared instances.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddFriendPresenterFactory implements Factory<SearchFriendPresenter> {
  /**
   * Applied after the constructor has run, so any field or method injection acts on the fully
   * built presenter.
   */
  private final MembersInjector<SearchFriendPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<FollowRepo> followRepoProvider;
  private final Provider<FriendRepo> friendRepoProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;
  public AddFriendPresenterFactory(
      MembersInjector<SearchFriendPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.followRepoProvider = followRepoProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  @Override
  public SearchFriendPresenter get() {
    // Provider order must follow SearchFriendPresenter's parameters: EventBus, UserRepo,
    // FollowRepo, FriendRepo, ImConversationApi. MembersInjectors.injectMembers returns the same
    // instance it injected, which becomes the result.
    return MembersInjectors.injectMembers(membersInjector, new SearchFriendPresenter(eventBusProvider.get(), userRepoProvider.get(), followRepoProvider.get(), friendRepoProvider.get(), imConversationApiProvider.get()));
  }

  /**
   * Same as calling the constructor, but returns the factory typed as the Dagger Factory
   * interface.
   */
  public static Factory<SearchFriendPresenter> create(
      MembersInjector<SearchFriendPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    return new AddFriendPresenterFactory(membersInjector, eventBusProvider, userRepoProvider, followRepoProvider, friendRepoProvider, imConversationApiProvider);
  }
}
