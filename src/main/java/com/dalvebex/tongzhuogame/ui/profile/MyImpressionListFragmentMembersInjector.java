/*
 * Fills the eventBus field of a MyImpressionListFragment from one provider. This is done either
 * through injectMembers, which first rejects a null fragment with NullPointerException, or through
 * the static injectEventBus, which skips that check. The provider is stored at construction and
 * read only when injection runs.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyImpressionListFragmentMembersInjector implements MembersInjector<MyImpressionListFragment> {
  private final Provider<EventBus> eventBusProvider;

  public MyImpressionListFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MyImpressionListFragment> create(Provider<EventBus> eventBusProvider) {
    return new MyImpressionListFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MyImpressionListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(MyImpressionListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
