/*
 * Builds EditTagsPresenterImpl instances. Each get call constructs a new presenter from the
 * current EventBus and UserInfoApi provider values and then runs the stored members injector on
 * it. The constructor and create only store their three arguments.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditTagsPresenterImpl_Factory implements Factory<EditTagsPresenterImpl> {
  private final MembersInjector<EditTagsPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public EditTagsPresenterImpl_Factory(
      MembersInjector<EditTagsPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public EditTagsPresenterImpl get() {
    // Constructor arguments are fetched first, and member injection runs on the finished object.
    return MembersInjectors.injectMembers(
        membersInjector, new EditTagsPresenterImpl(eventBusProvider.get(), userInfoApiProvider.get()));
  }

  public static Factory<EditTagsPresenterImpl> create(
      MembersInjector<EditTagsPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    return new EditTagsPresenterImpl_Factory(
        membersInjector, eventBusProvider, userInfoApiProvider);
  }
}
