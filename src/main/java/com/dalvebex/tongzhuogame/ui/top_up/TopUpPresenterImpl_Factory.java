/*
 * Builds a TopUpPresenterImpl on each get() by pulling an EventBus and a SelfInfoApi from their
 * providers and calling the package-private constructor. It then runs the members injector over
 * the new object. It caches nothing itself; DaggerGreetConversationComponent gets single-instance
 * behaviour by wrapping it in DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopUpPresenterImpl_Factory implements Factory<TopUpPresenterImpl> {
  private final MembersInjector<TopUpPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public TopUpPresenterImpl_Factory(
      MembersInjector<TopUpPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public TopUpPresenterImpl get() {
    // The component passes a no-op injector, so in practice this returns the freshly constructed
    // presenter untouched.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TopUpPresenterImpl(eventBusProvider.get(), selfInfoApiProvider.get()));
  }

  public static Factory<TopUpPresenterImpl> create(
      MembersInjector<TopUpPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new TopUpPresenterImpl_Factory(membersInjector, eventBusProvider, selfInfoApiProvider);
  }
}
