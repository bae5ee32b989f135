/*
 * Creates SelectCPPresenter objects. get() builds one from the event bus provider, runs the
 * members injector on it and returns that same instance. Each get() call makes a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectCPPresenterFactory implements Factory<SelectCPPresenter> {
  private final MembersInjector<SelectCPPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public SelectCPPresenterFactory(
      MembersInjector<SelectCPPresenter> membersInjector,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SelectCPPresenter get() {
    // The constructor takes only the event bus, so any other dependency relies on the members
    // injector step.
    return MembersInjectors.injectMembers(
      membersInjector, new SelectCPPresenter(eventBusProvider.get()));
  }

  public static Factory<SelectCPPresenter> create(
      MembersInjector<SelectCPPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    return new SelectCPPresenterFactory(membersInjector, eventBusProvider);
  }
}
