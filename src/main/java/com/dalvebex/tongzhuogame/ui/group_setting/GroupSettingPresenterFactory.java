/*
 * Dagger factory that produces FamilyMemberListPresenter instances from eight dependency providers
 * plus a members injector. get resolves each provider, passes the values to the presenter
 * constructor, and injects any remaining members before returning the presenter. create is the
 * static entry point that packages the providers into a factory. Each call to get yields a new
 * presenter.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.res.Resources;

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

public final class GroupSettingPresenterFactory implements Factory<FamilyMemberListPresenter> {
  /**
   * Runs after the constructor on the finished presenter, for members that are not constructor
   * parameters.
   */
  private final MembersInjector<FamilyMemberListPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  /**
   * Context and Resources are handed to this presenter alongside the repositories;
   * GroupMembersPresenterFactory builds its presenter without them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  public GroupSettingPresenterFactory(
      MembersInjector<FamilyMemberListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<Context> contextProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.contextProvider = contextProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.groupApiProvider = groupApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
  }

  @Override
  public FamilyMemberListPresenter get() {
    // The constructor order here is event bus, user repo, group repo, context, VIP repo, group
    // API, resources, colorful name repo, which differs from GroupMembersPresenter's. It has to
    // match FamilyMemberListPresenter's constructor, and since all eight types differ, a
    // misordering is a compile error rather than a silent swap.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FamilyMemberListPresenter(
            eventBusProvider.get(),
            userRepoProvider.get(),
            groupRepoProvider.get(),
            contextProvider.get(),
            vipRepoProvider.get(),
            groupApiProvider.get(),
            resourcesProvider.get(),
            colorfulNameRepoProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, so callers depend only on get.
   */
  public static Factory<FamilyMemberListPresenter> create(
      MembersInjector<FamilyMemberListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<Context> contextProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    return new GroupSettingPresenterFactory(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        groupRepoProvider,
        contextProvider,
        vipRepoProvider,
        groupApiProvider,
        resourcesProvider,
        colorfulNameRepoProvider);
  }
}
