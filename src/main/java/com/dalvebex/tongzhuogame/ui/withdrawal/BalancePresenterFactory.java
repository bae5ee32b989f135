/*
 * Supplies PaymentRecordsPresenter instances for dependency injection. get() draws an EventBus and
 * a SelfInfoApi from the stored providers, passes them to the presenter's constructor, and then
 * hands the new object to the members injector before returning it. The static create method wires
 * the three collaborators into a factory.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new PaymentRecordsPresenter on every get(); no instance is cached here, so any scoping is up
 * to the component that wraps this factory.
 */
public final class BalancePresenterFactory implements Factory<PaymentRecordsPresenter> {
  private final MembersInjector<PaymentRecordsPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public BalancePresenterFactory(
      MembersInjector<PaymentRecordsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public PaymentRecordsPresenter get() {
    // The constructor arguments are resolved first, the event bus and then the self info API.
    // Member injection runs only after construction, so fields that the injector sets are still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new PaymentRecordsPresenter(eventBusProvider.get(), selfInfoApiProvider.get()));
  }

  public static Factory<PaymentRecordsPresenter> create(
      MembersInjector<PaymentRecordsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new BalancePresenterFactory(membersInjector, eventBusProvider, selfInfoApiProvider);
  }
}
