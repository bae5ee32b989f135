/*
 * Builds GroupInfoEditPresenter instances for Dagger. get calls each of the six providers in
 * constructor order and constructs the presenter. It then hands the presenter to
 * MembersInjectors.injectMembers, so any member injection registered for the class runs before the
 * presenter is returned. The factory holds only providers, so sharing of presenters is decided by
 * the providers and the surrounding scope, not here.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupInfoEditPresenterFactory implements Factory<GroupInfoEditPresenter> {
  /**
   * Applied after construction; it can set fields that the constructor does not take.
   */
  private final MembersInjector<GroupInfoEditPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GroupApi> groupApiProvider;

  public GroupInfoEditPresenterFactory(
      MembersInjector<GroupInfoEditPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupApi> groupApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.commonApiProvider = commonApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.groupApiProvider = groupApiProvider;
  }

  @Override
  public GroupInfoEditPresenter get() {
    // A new presenter is created on each get. The arguments must follow the constructor's order:
    // event bus, IM client, group repo, common API, user repo, group API.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupInfoEditPresenter(
            eventBusProvider.get(),
            imConversationApiProvider.get(),
            groupRepoProvider.get(),
            commonApiProvider.get(),
            userRepoProvider.get(),
            groupApiProvider.get()));
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<GroupInfoEditPresenter> create(
      MembersInjector<GroupInfoEditPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupApi> groupApiProvider) {
    return new GroupInfoEditPresenterFactory(
        membersInjector,
        eventBusProvider,
        imConversationApiProvider,
        groupRepoProvider,
        commonApiProvider,
        userRepoProvider,
        groupApiProvider);
  }
}
