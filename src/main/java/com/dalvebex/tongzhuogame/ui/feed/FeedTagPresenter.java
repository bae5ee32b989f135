/*
 * Builds a new FeedAddTagModel on every get() call, passing the current EventBus and FeedApi from
 * their providers to its constructor. The new object then goes through the supplied
 * MembersInjector via MembersInjectors.injectMembers, which returns that same object, so any field
 * injection runs after construction. create is a static wrapper around the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.model.feed.FeedApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedTagPresenter implements Factory<FeedAddTagModel> {
  private final MembersInjector<FeedAddTagModel> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  public FeedTagPresenter(
      MembersInjector<FeedAddTagModel> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
  }

  @Override
  public FeedAddTagModel get() {
    // Nothing is cached here; each call fetches both providers again and returns a distinct model.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedAddTagModel(eventBusProvider.get(), feedApiProvider.get()));
  }

  public static Factory<FeedAddTagModel> create(
      MembersInjector<FeedAddTagModel> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider) {
    return new FeedTagPresenter(membersInjector, eventBusProvider, feedApiProvider);
  }
}
