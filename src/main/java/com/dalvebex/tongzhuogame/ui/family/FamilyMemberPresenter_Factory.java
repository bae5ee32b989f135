/*
 * Builds FamilyMemberPresenter instances for Dagger. Each get call pulls one value from each of
 * the five providers, passes them to the constructor, and then runs the members injector over the
 * new object before returning it. The held injector is what fills any field or method injection
 * points of the presenter.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyMemberPresenter_Factory implements Factory<FamilyMemberPresenter> {
  /**
   * This runs after construction, so constructor arguments are already set when it fills the
   * remaining injection points.
   */
  private final MembersInjector<FamilyMemberPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public FamilyMemberPresenter_Factory(
      MembersInjector<FamilyMemberPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.groupApiProvider = groupApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  @Override
  public FamilyMemberPresenter get() {
    // A new presenter is constructed on every call, and provider order must match the
    // constructor's order: event bus, group API, user repo, VIP repo, IM API.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FamilyMemberPresenter(
            eventBusProvider.get(),
            groupApiProvider.get(),
            userRepoProvider.get(),
            vipRepoProvider.get(),
            imConversationApiProvider.get()));
  }

  /**
   * This static factory is equal to the constructor and returns the instance typed as Factory.
   */
  public static Factory<FamilyMemberPresenter> create(
      MembersInjector<FamilyMemberPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    return new FamilyMemberPresenter_Factory(
        membersInjector, eventBusProvider, groupApiProvider, userRepoProvider, vipRepoProvider, imConversationApiProvider);
  }
}
