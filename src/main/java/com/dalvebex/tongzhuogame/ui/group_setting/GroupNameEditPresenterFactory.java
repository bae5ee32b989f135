/*
 * Creates GroupNameEditPresenter instances for Dagger. get reads the six providers in constructor
 * order and builds a new presenter. It passes the presenter through
 * MembersInjectors.injectMembers, so registered member injection completes before the caller
 * receives it. Only providers are stored, so each get calls every provider again and scoping is
 * left to the providers.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupNameEditPresenterFactory implements Factory<GroupNameEditPresenter> {
  /**
   * Runs on each new presenter after construction, for members that the constructor does not set.
   */
  private final MembersInjector<GroupNameEditPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  /**
   * Supplies the Context the presenter uses to format rename notice strings.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public GroupNameEditPresenterFactory(
      MembersInjector<GroupNameEditPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.contextProvider = contextProvider;
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public GroupNameEditPresenter get() {
    // The argument order is fixed by the constructor: event bus, IM client, group repo, context,
    // common API, self-info API. This list must stay in step with the constructor's parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupNameEditPresenter(
            eventBusProvider.get(),
            imConversationApiProvider.get(),
            groupRepoProvider.get(),
            contextProvider.get(),
            commonApiProvider.get(),
            selfInfoApiProvider.get()));
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<GroupNameEditPresenter> create(
      MembersInjector<GroupNameEditPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new GroupNameEditPresenterFactory(
        membersInjector,
        eventBusProvider,
        imConversationApiProvider,
        groupRepoProvider,
        contextProvider,
        commonApiProvider,
        selfInfoApiProvider);
  }
}
