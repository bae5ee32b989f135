/*
 * Makes SameVoterPresenter objects. get() reads the EventBus and DiscussionGroupApi providers,
 * builds a presenter with them, applies the stored members injector and returns the result. create
 * only bundles the three inputs into a factory, and every get() yields a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SameVoterPresenter_Factory implements Factory<SameVoterPresenter> {
  private final MembersInjector<SameVoterPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  public SameVoterPresenter_Factory(MembersInjector<SameVoterPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.discussionGroupApiProvider = discussionGroupApiProvider;
  }

  @Override
  public SameVoterPresenter get() {
    // Member injection runs on the already constructed presenter, which MembersInjectors then
    // returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SameVoterPresenter(eventBusProvider.get(), discussionGroupApiProvider.get()));
  }

  public static Factory<SameVoterPresenter> create(
      MembersInjector<SameVoterPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    return new SameVoterPresenter_Factory(
        membersInjector, eventBusProvider, discussionGroupApiProvider);
  }
}
