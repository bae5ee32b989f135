package com.dalvebex.tongzhuogame.ui.admin_account;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AdminAccountFragment_MembersInjector implements MembersInjector<AdminAccountFragment> {
  private final Provider<EventBus> eventBusProvider;

  public AdminAccountFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AdminAccountFragment> create(Provider<EventBus> eventBusProvider) {
    return new AdminAccountFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AdminAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      AdminAccountFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
