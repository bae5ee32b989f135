/*
 * Creates DiscussionGroupMemberPresenter objects. get() builds a new presenter from the EventBus
 * and DiscussionGroupApi providers, then applies the stored members injector to it before
 * returning it. The static create method simply packages the three inputs into a new factory, and
 * every get() call yields a separate presenter.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupMemberPresenter_Factory
    implements Factory<DiscussionGroupMemberPresenter> {
  private final MembersInjector<DiscussionGroupMemberPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  public DiscussionGroupMemberPresenter_Factory(
      MembersInjector<DiscussionGroupMemberPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.discussionGroupApiProvider = discussionGroupApiProvider;
  }

  @Override
  public DiscussionGroupMemberPresenter get() {
    // Both providers are read before construction; injection into the object follows, and the same
    // instance comes back.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscussionGroupMemberPresenter(
            eventBusProvider.get(), discussionGroupApiProvider.get()));
  }

  public static Factory<DiscussionGroupMemberPresenter> create(
      MembersInjector<DiscussionGroupMemberPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    return new DiscussionGroupMemberPresenter_Factory(
        membersInjector, eventBusProvider, discussionGroupApiProvider);
  }
}
