/*
 * Builds DiscussionGroupDetailPresenter objects. get() takes an EventBus and a DiscussionGroupApi
 * from its providers and passes them to the presenter's constructor. It then runs the held members
 * injector on the new object before returning it. Each get() call constructs a fresh presenter,
 * while create only wraps the three inputs in a factory.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupDetailPresenter_Factory
    implements Factory<DiscussionGroupDetailPresenter> {
  private final MembersInjector<DiscussionGroupDetailPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  public DiscussionGroupDetailPresenter_Factory(
      MembersInjector<DiscussionGroupDetailPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.discussionGroupApiProvider = discussionGroupApiProvider;
  }

  @Override
  public DiscussionGroupDetailPresenter get() {
    // Constructor arguments are fetched first, and member injection runs only once the object
    // exists. MembersInjectors hands back the injected instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscussionGroupDetailPresenter(
            eventBusProvider.get(), discussionGroupApiProvider.get()));
  }

  public static Factory<DiscussionGroupDetailPresenter> create(
      MembersInjector<DiscussionGroupDetailPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    return new DiscussionGroupDetailPresenter_Factory(
        membersInjector, eventBusProvider, discussionGroupApiProvider);
  }
}
