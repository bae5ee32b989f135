/*
 * Builds EditWorthPresenter instances for Dagger. Each get() call asks the event bus, SelfInfoApi
 * and UserInfoApi providers for one value apiece, passes them to the constructor, and returns the
 * result after the members injector has run on it. The static create method only wraps the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditWorthPresenter_Factory implements Factory<EditWorthPresenter> {
  /**
   * Runs on each presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<EditWorthPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public EditWorthPresenter_Factory(
      MembersInjector<EditWorthPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public EditWorthPresenter get() {
    // Provider order must match the constructor: eventBus, selfInfoApi, userInfoApi.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditWorthPresenter(
            eventBusProvider.get(), selfInfoApiProvider.get(), userInfoApiProvider.get()));
  }

  /**
   * Static creation point taking the same four arguments as the constructor, in the same order.
   */
  public static Factory<EditWorthPresenter> create(
      MembersInjector<EditWorthPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    return new EditWorthPresenter_Factory(
        membersInjector, eventBusProvider, selfInfoApiProvider, userInfoApiProvider);
  }
}
