/*
 * Builds RenamePresenter instances for Dagger. Each get() call asks the event bus, UserRepo and
 * SelfInfoApi providers for one value apiece, passes them to the constructor, and returns the
 * result after the members injector has run on it. The static create method only wraps the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RenamePresenter_Factory implements Factory<RenamePresenter> {
  /**
   * Runs on each presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<RenamePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public RenamePresenter_Factory(
      MembersInjector<RenamePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public RenamePresenter get() {
    // Provider order must match the constructor: eventBus, userRepo, selfInfoApi.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RenamePresenter(
            eventBusProvider.get(), userRepoProvider.get(), selfInfoApiProvider.get()));
  }

  /**
   * Static creation point taking the same four arguments as the constructor, in the same order.
   */
  public static Factory<RenamePresenter> create(
      MembersInjector<RenamePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new RenamePresenter_Factory(
        membersInjector, eventBusProvider, userRepoProvider, selfInfoApiProvider);
  }
}
