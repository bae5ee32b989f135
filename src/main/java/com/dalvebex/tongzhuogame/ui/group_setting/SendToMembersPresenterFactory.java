/*
 * Creates SendToMembersPresenter objects for Dagger. get takes the event bus, user repo and group
 * repo from their providers and passes them to the presenter's constructor in that order. It then
 * runs the members injector on the result. Nothing is cached, so every get builds a new presenter.
 * create only forwards its arguments to the constructor.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendToMembersPresenterFactory implements Factory<SendToMembersPresenter> {
  private final MembersInjector<SendToMembersPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public SendToMembersPresenterFactory(
      MembersInjector<SendToMembersPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
  }

  /**
   * The providers are queried in constructor-argument order, eventBus first. The injector runs
   * only after the constructor has returned.
   */
  @Override
  public SendToMembersPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendToMembersPresenter(
            eventBusProvider.get(), userRepoProvider.get(), groupRepoProvider.get()));
  }

  public static Factory<SendToMembersPresenter> create(
      MembersInjector<SendToMembersPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider) {
    return new SendToMembersPresenterFactory(
        membersInjector, eventBusProvider, userRepoProvider, groupRepoProvider);
  }
}
