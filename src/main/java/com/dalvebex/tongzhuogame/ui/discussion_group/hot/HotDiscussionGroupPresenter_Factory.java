/*
 * Creates HotDiscussionGroupPresenter instances for Dagger. Each get() resolves EventBus, Context
 * and DiscussionGroupApi from their providers, calls the package-private constructor, and then
 * applies the members injector to the new object. It is unscoped, so every get() yields a new
 * presenter; the component wraps it in DoubleCheck to share one.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import android.content.Context;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HotDiscussionGroupPresenter_Factory implements Factory<HotDiscussionGroupPresenter> {
  private final MembersInjector<HotDiscussionGroupPresenter> hotDiscussionGroupPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  /**
   * The component passes MembersInjectors.noOp() here, since the presenter has no injected fields.
   */
  public HotDiscussionGroupPresenter_Factory(
      MembersInjector<HotDiscussionGroupPresenter> hotDiscussionGroupPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    this.hotDiscussionGroupPresenterMembersInjector = hotDiscussionGroupPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.discussionGroupApiProvider = discussionGroupApiProvider;
  }

  @Override
  public HotDiscussionGroupPresenter get() {
    // Argument order must match the constructor: bus, then context, then API; the injector runs
    // only after construction succeeds.
    return MembersInjectors.injectMembers(
        hotDiscussionGroupPresenterMembersInjector,
        new HotDiscussionGroupPresenter(
            eventBusProvider.get(), contextProvider.get(), discussionGroupApiProvider.get()));
  }

  public static Factory<HotDiscussionGroupPresenter> create(
      MembersInjector<HotDiscussionGroupPresenter> hotDiscussionGroupPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    return new HotDiscussionGroupPresenter_Factory(
        hotDiscussionGroupPresenterMembersInjector, eventBusProvider, contextProvider, discussionGroupApiProvider);
  }
}
