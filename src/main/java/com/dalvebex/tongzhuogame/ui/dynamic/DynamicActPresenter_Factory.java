/*
 * Builds DynamicActPresenter instances for Dagger in two steps. get() first calls the presenter's
 * package-private injectable constructor with one value from each stored provider. It then passes
 * the new presenter through MembersInjectors.injectMembers with the stored members injector before
 * returning it. Each get() call makes a new presenter, and create() is a static shorthand for the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DynamicActPresenter_Factory implements Factory<DynamicActPresenter> {
  /**
   * This injector is applied after construction, so member injection always runs on a fully
   * constructed presenter.
   */
  private final MembersInjector<DynamicActPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipApi> vipApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<MeetApi> meetApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public DynamicActPresenter_Factory(
      MembersInjector<DynamicActPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<VipApi> vipApiProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<MeetApi> meetApiProvider, Provider<UserInfoApi> userInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipApiProvider = vipApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.meetApiProvider = meetApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public DynamicActPresenter get() {
    // Arguments follow the presenter constructor, where MeetApi comes before UserInfoApi even
    // though the fields here list them the other way round. Changing the constructor's parameters
    // means changing this call too.
    return MembersInjectors.injectMembers(membersInjector, new DynamicActPresenter(eventBusProvider.get(), userRepoProvider.get(), vipApiProvider.get(), selfInfoApiProvider.get(), meetApiProvider.get(), userInfoApiProvider.get()));
  }

  public static Factory<DynamicActPresenter> create(
      MembersInjector<DynamicActPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<VipApi> vipApiProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<MeetApi> meetApiProvider, Provider<UserInfoApi> userInfoApiProvider) {
    return new DynamicActPresenter_Factory(membersInjector, eventBusProvider, userRepoProvider, vipApiProvider, selfInfoApiProvider, meetApiProvider, userInfoApiProvider);
  }
}
