/*
 * Injects a LoginRecoverFragment's eventBus field from a single Provider, throwing
 * NullPointerException for a null fragment; injectEventBus sets the same field from a provider the
 * caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginRecoverFragmentMembersInjector implements MembersInjector<LoginRecoverFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LoginRecoverFragmentMembersInjector(Provider<EventBus> eventBusProvider) {  
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(LoginRecoverFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried at injection time, not when this injector is constructed.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<LoginRecoverFragment> create(Provider<EventBus> eventBusProvider) {  
    return new LoginRecoverFragmentMembersInjector(eventBusProvider);
  }

  public static void injectEventBus(LoginRecoverFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
