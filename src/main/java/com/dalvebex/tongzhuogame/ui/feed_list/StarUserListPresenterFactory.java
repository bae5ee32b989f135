/*
 * Dagger factory that builds a StarUserListPresenter from seven providers. get() creates a new
 * presenter on each call, passing one value from each dependency provider to the constructor in
 * its parameter order. It then applies the members injector to that instance and returns it.
 * create is a static shortcut for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StarUserListPresenterFactory implements Factory<StarUserListPresenter> {
  /**
   * Runs after construction to set any injectable fields on the new presenter.
   */
  private final MembersInjector<StarUserListPresenter> memberInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public StarUserListPresenterFactory(MembersInjector<StarUserListPresenter> memberInjector, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<FollowRepo> followRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
    this.memberInjector = memberInjector;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  @Override
  public StarUserListPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller gets the
    // fully set-up presenter; each provider is asked once per get().
    return MembersInjectors.injectMembers(memberInjector, new StarUserListPresenter(eventBusProvider.get(), feedApiProvider.get(), userInfoApiProvider.get(), followRepoProvider.get(), userRepoProvider.get(), imConversationApiProvider.get()));
  }

  /**
   * Static entry point used by generated components in place of the constructor.
   */
  public static Factory<StarUserListPresenter> create(MembersInjector<StarUserListPresenter> memberInjector, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<FollowRepo> followRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new StarUserListPresenterFactory(memberInjector, eventBusProvider, feedApiProvider, userInfoApiProvider, followRepoProvider, userRepoProvider, imConversationApiProvider);
  }
}
