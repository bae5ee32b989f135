/*
 * Creates VoiceCardTagsPresenter instances for dependency injection. get builds a new presenter
 * from the EventBus and FeedApi providers on every call, and runs the members injector on it
 * before returning it. create is a static wrapper around the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.model.feed.FeedApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VoiceCardTagsPresenterFactory implements Factory<VoiceCardTagsPresenter> {
  private final MembersInjector<VoiceCardTagsPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  public VoiceCardTagsPresenterFactory(
      MembersInjector<VoiceCardTagsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
  }

  @Override
  public VoiceCardTagsPresenter get() {
    // The presenter is constructed first and then member-injected, and the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new VoiceCardTagsPresenter(eventBusProvider.get(), feedApiProvider.get()));
  }

  /**
   * Static factory that returns the constructor's result typed as Factory.
   */
  public static Factory<VoiceCardTagsPresenter> create(
      MembersInjector<VoiceCardTagsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider) {
    return new VoiceCardTagsPresenterFactory(membersInjector, eventBusProvider, feedApiProvider);
  }
}
