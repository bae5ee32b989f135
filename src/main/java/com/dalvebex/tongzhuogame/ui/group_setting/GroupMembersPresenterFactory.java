/*
 * Dagger factory that builds a GroupMembersPresenter from six providers and then runs member
 * injection on it. Each get call resolves every provider again and constructs a new presenter;
 * whether the dependencies are shared instances depends on the providers' scopes, not on this
 * class. The static create wraps the same arguments into a factory for the component to hold.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupMembersPresenterFactory implements Factory<GroupMembersPresenter> {
  /**
   * Applied after construction, to members that are injected rather than passed to the
   * constructor.
   */
  private final MembersInjector<GroupMembersPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  public GroupMembersPresenterFactory(
      MembersInjector<GroupMembersPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.groupApiProvider = groupApiProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
  }

  @Override
  public GroupMembersPresenter get() {
    // Arguments follow the exact order of GroupMembersPresenter's constructor: event bus, user
    // repo, VIP repo, group repo, group API, colorful name repo. Every slot has a distinct type,
    // so a misordering fails to compile. MembersInjectors.injectMembers returns the same instance
    // after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupMembersPresenter(
            eventBusProvider.get(),
            userRepoProvider.get(),
            vipRepoProvider.get(),
            groupRepoProvider.get(),
            groupApiProvider.get(),
            colorfulNameRepoProvider.get()));
  }

  public static Factory<GroupMembersPresenter> create(
      MembersInjector<GroupMembersPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    return new GroupMembersPresenterFactory(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        vipRepoProvider,
        groupRepoProvider,
        groupApiProvider,
        colorfulNameRepoProvider);
  }
}
