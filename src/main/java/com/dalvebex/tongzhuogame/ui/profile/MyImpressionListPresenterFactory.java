/*
 * Builds a MyImpressionListPresenter on every get call. It reads the event bus and user info
 * providers in constructor order, constructs the presenter, then applies the stored members
 * injector through MembersInjectors.injectMembers and returns the result. No instance is cached
 * here, and create merely wraps the constructor.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyImpressionListPresenterFactory implements Factory<MyImpressionListPresenter> {
  private final MembersInjector<MyImpressionListPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public MyImpressionListPresenterFactory(MembersInjector<MyImpressionListPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserInfoApi> userInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public MyImpressionListPresenter get() {
    // The constructor is package-private, so this factory must stay in the presenter's package.
    return MembersInjectors.injectMembers(membersInjector, new MyImpressionListPresenter(eventBusProvider.get(), userInfoApiProvider.get()));
  }

  public static Factory<MyImpressionListPresenter> create(MembersInjector<MyImpressionListPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserInfoApi> userInfoApiProvider) {
    return new MyImpressionListPresenterFactory(membersInjector, eventBusProvider, userInfoApiProvider);
  }
}
