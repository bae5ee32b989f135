/*
 * Builds TeenagerModePresenterImpl for Dagger. Each get() pulls an EventBus and a SelfInfoApi from
 * the providers, calls the constructor, then runs the members injector over the new instance. The
 * factory keeps no instance of its own, so caching is up to whoever wraps it, as
 * DaggerTeenagerModeComponent does with DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TeenagerModePresenterImpl_Factory
    implements Factory<TeenagerModePresenterImpl> {
  private final MembersInjector<TeenagerModePresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public TeenagerModePresenterImpl_Factory(
      MembersInjector<TeenagerModePresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public TeenagerModePresenterImpl get() {
    // Construction happens first, then member injection; the component passes a no-op injector, so
    // the instance comes back as constructed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TeenagerModePresenterImpl(eventBusProvider.get(), selfInfoApiProvider.get()));
  }

  public static Factory<TeenagerModePresenterImpl> create(
      MembersInjector<TeenagerModePresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new TeenagerModePresenterImpl_Factory(
        membersInjector, eventBusProvider, selfInfoApiProvider);
  }
}
