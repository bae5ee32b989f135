/*
 * Supplies PointsPresenter instances for dependency injection. get() builds each presenter from a
 * fresh pull of the EventBus and SelfInfoApi providers and then runs the members injector on it.
 * create is the static entry point that wires the three collaborators.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PointsPresenterFactory implements Factory<PointsPresenter> {
  private final MembersInjector<PointsPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public PointsPresenterFactory(
      MembersInjector<PointsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public PointsPresenter get() {
    // Each call to get() asks both providers again, so whether presenters share an event bus or
    // API instance depends on how those providers are bound, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new PointsPresenter(eventBusProvider.get(), selfInfoApiProvider.get()));
  }

  public static Factory<PointsPresenter> create(
      MembersInjector<PointsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new PointsPresenterFactory(membersInjector, eventBusProvider, selfInfoApiProvider);
  }
}
