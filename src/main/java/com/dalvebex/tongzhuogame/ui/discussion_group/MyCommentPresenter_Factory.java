/*
 * Dagger factory for MyCommentPresenter. get() pulls one EventBus, Context and DiscussionGroupApi
 * from the providers given at creation and passes them to the constructor. It then runs members
 * injection on the new instance before returning it. create() only wraps the four arguments into a
 * new factory.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyCommentPresenter_Factory implements Factory<MyCommentPresenter> {
  private final MembersInjector<MyCommentPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DiscussionGroupApi> apiProvider;
  public MyCommentPresenter_Factory(
      MembersInjector<MyCommentPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DiscussionGroupApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }
  @Override
  public MyCommentPresenter get() {
    // Each get() asks every provider again, so whether two presenters share an EventBus or API
    // instance depends on how those providers are scoped.
    MyCommentPresenter instance = new MyCommentPresenter(eventBusProvider.get(), contextProvider.get(), apiProvider.get());
    // Members injection runs only after the constructor returns, so injected fields or methods are
    // not available inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }
  public static Factory<MyCommentPresenter> create(
      MembersInjector<MyCommentPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DiscussionGroupApi> apiProvider) {
    return new MyCommentPresenter_Factory(membersInjector, eventBusProvider, contextProvider, apiProvider);
  }
}
