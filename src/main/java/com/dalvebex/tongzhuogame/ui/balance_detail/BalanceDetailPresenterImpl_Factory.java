/*
 * Builds BalanceDetailPresenterImpl on demand. get() obtains the EventBus and SelfInfoApi from the
 * providers and calls the package-private @Inject constructor. It then passes the new object
 * through the members injector before returning it. create is a static factory equivalent to the
 * constructor. This class does no caching, so every get() call returns a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BalanceDetailPresenterImpl_Factory implements Factory<BalanceDetailPresenterImpl> {
  private final MembersInjector<BalanceDetailPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public BalanceDetailPresenterImpl_Factory(
      MembersInjector<BalanceDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  public static Factory<BalanceDetailPresenterImpl> create(
      MembersInjector<BalanceDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new BalanceDetailPresenterImpl_Factory(membersInjector, eventBusProvider, selfInfoApiProvider);
  }

  @Override
  public BalanceDetailPresenterImpl get() {
    // Constructor arguments are supplied first, and member injection runs on the finished object,
    // so member-injected fields are set only after the constructor has run.
    return MembersInjectors.injectMembers(membersInjector, new BalanceDetailPresenterImpl(eventBusProvider.get(), selfInfoApiProvider.get()));
  }
}
