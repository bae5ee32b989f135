/*
 * Supplies WithdrawalConfirmPresenter instances for dependency injection. get() resolves the
 * EventBus, SelfInfoApi and CommonApi providers, constructs the presenter with them, and passes it
 * through the members injector. create is the static entry point.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawalConfirmPresenterFactory implements Factory<WithdrawalConfirmPresenter> {
  private final MembersInjector<WithdrawalConfirmPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public WithdrawalConfirmPresenterFactory(
      MembersInjector<WithdrawalConfirmPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public WithdrawalConfirmPresenter get() {
    // Members are injected after construction, and injectMembers returns that same presenter, so
    // the caller receives a fully wired instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WithdrawalConfirmPresenter(
            eventBusProvider.get(), selfInfoApiProvider.get(), commonApiProvider.get()));
  }

  /**
   * The arguments must be given in the same order as the constructor: members injector, event bus,
   * self info API, then common API.
   */
  public static Factory<WithdrawalConfirmPresenter> create(
      MembersInjector<WithdrawalConfirmPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new WithdrawalConfirmPresenterFactory(
        membersInjector, eventBusProvider, selfInfoApiProvider, commonApiProvider);
  }
}
