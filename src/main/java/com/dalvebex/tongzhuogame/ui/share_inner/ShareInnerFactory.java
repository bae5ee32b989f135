/*
 * Builds a new GroupSharePresenter on every get() call and keeps no instance. It pulls an
 * EventBus, ImConversationApi, GroupDataFetcher and Context from its four providers and passes
 * them to the presenter's constructor. It then runs the members injector on that object, so field
 * and method injection happens after construction. The create method only wraps the constructor.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareInnerFactory implements Factory<GroupSharePresenter> {
  private final MembersInjector<GroupSharePresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;
  private final Provider<GroupDataFetcher> groupDataFetcherProvider;
  private final Provider<Context> contextProvider;

  /**
   * Stores the injector and providers as given, with no null checks; nothing is resolved until
   * get() is called.
   */
  public ShareInnerFactory(
      MembersInjector<GroupSharePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupDataFetcher> groupDataFetcherProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.groupDataFetcherProvider = groupDataFetcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupSharePresenter get() {
    // Each provider's get() runs once per call, in argument order. injectMembers returns the same
    // presenter once its injected members are filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupSharePresenter(
        		eventBusProvider.get(),
        		imConversationApiProvider.get(),
        		groupDataFetcherProvider.get(),
        		contextProvider.get()));
  }

  /**
   * Static entry point that behaves exactly like the constructor; it exists so callers can hold
   * the result as a plain Factory.
   */
  public static Factory<GroupSharePresenter> create(
      MembersInjector<GroupSharePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupDataFetcher> groupDataFetcherProvider,
      Provider<Context> contextProvider) {
    return new ShareInnerFactory(membersInjector, eventBusProvider, imConversationApiProvider, groupDataFetcherProvider, contextProvider);
  }
}
