/*
 * Produces DiscussionRewardMemberPresenter objects. get() draws an EventBus and a
 * DiscussionGroupApi from the providers, constructs the presenter with them, runs the stored
 * members injector on the result and returns that object. create wraps its three arguments in a
 * new factory, and each get() call makes a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionRewardMemberPresenter_Factory
    implements Factory<DiscussionRewardMemberPresenter> {
  private final MembersInjector<DiscussionRewardMemberPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  public DiscussionRewardMemberPresenter_Factory(
      MembersInjector<DiscussionRewardMemberPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.discussionGroupApiProvider = discussionGroupApiProvider;
  }

  @Override
  public DiscussionRewardMemberPresenter get() {
    // Construction comes first and member injection second, so the injector always sees a fully
    // built presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscussionRewardMemberPresenter(
            eventBusProvider.get(), discussionGroupApiProvider.get()));
  }

  public static Factory<DiscussionRewardMemberPresenter> create(
      MembersInjector<DiscussionRewardMemberPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    return new DiscussionRewardMemberPresenter_Factory(
        membersInjector, eventBusProvider, discussionGroupApiProvider);
  }
}
