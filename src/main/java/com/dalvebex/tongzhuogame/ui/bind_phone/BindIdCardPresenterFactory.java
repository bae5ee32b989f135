/*
 * Builds a BindIdCardPresenter for Dagger. get() takes an EventBus and a UserInfoApi from the
 * providers, calls the constructor, then runs the new object through the members injector before
 * returning it. Each call to get() creates a new presenter; this factory keeps none.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BindIdCardPresenterFactory implements Factory<BindIdCardPresenter> {
  private final MembersInjector<BindIdCardPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public BindIdCardPresenterFactory(
      MembersInjector<BindIdCardPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public BindIdCardPresenter get() {
    // Members are injected only after construction, so the constructor's fields are already set
    // when injection runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BindIdCardPresenter(eventBusProvider.get(), userInfoApiProvider.get()));
  }

  public static Factory<BindIdCardPresenter> create(
      MembersInjector<BindIdCardPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider) {
    return new BindIdCardPresenterFactory(membersInjector, eventBusProvider, userInfoApiProvider);
  }
}
