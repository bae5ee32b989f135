/*
 * Dagger factory producing SearchGroupPresenter. Each get() reads one value from each of five
 * providers, calls the constructor, then runs the members injector on the new instance and returns
 * it. The static create() only wraps the constructor, so both construction paths take the same
 * arguments in the same order.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.content.Context;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchGroupPresenterFactory implements Factory<SearchGroupPresenter> {
  /**
   * Runs after construction; MembersInjectors.injectMembers returns the very instance it injected.
   */
  private final MembersInjector<SearchGroupPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserRepo> userRepoProvider;
  public SearchGroupPresenterFactory(
      MembersInjector<SearchGroupPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<Context> contextProvider,
      Provider<UserRepo> userRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SearchGroupPresenter get() {
    // Argument order is EventBus, GroupRepo, ImConversationApi, Context, UserRepo, matching the
    // @Inject constructor. All five types differ, so a mismatched order fails to compile rather
    // than silently swapping dependencies.
    return MembersInjectors.injectMembers(membersInjector, new SearchGroupPresenter(eventBusProvider.get(), groupRepoProvider.get(), imConversationApiProvider.get(), contextProvider.get(), userRepoProvider.get()));
  }

  public static Factory<SearchGroupPresenter> create(
      MembersInjector<SearchGroupPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<Context> contextProvider,
      Provider<UserRepo> userRepoProvider) {
    return new SearchGroupPresenterFactory(membersInjector, eventBusProvider, groupRepoProvider, imConversationApiProvider, contextProvider, userRepoProvider);
  }
}
