/*
 * Supplies SelectFriendPresenter objects to Dagger, making a new instance on every get() call.
 * Only the event bus goes through the constructor. loadUserList reads the field-injected
 * dependencies, so the presenter is usable only after the members injector step has run.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new SelectFriendPresenter from the event bus, then field-injects userRepo,
 * imConversationApi, vipRepo and challengeFilter through the members injector.
 */
public final class SelectFriendPresenterFactory implements Factory<SelectFriendPresenter> {
  private final MembersInjector<SelectFriendPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public SelectFriendPresenterFactory(
      MembersInjector<SelectFriendPresenter> membersInjector,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SelectFriendPresenter get() {
    // injectMembers returns the same presenter it was given, now with its fields set.
    return MembersInjectors.injectMembers(
      membersInjector, new SelectFriendPresenter(eventBusProvider.get()));
  }

  public static Factory<SelectFriendPresenter> create(
      MembersInjector<SelectFriendPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    return new SelectFriendPresenterFactory(membersInjector, eventBusProvider);
  }
}
