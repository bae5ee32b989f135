/*
 * Fills the eventBus and netUtils fields of an existing LiveFollowFragment from Dagger providers.
 * injectMembers sets both fields at once and checks for a null fragment first. The two static
 * methods each set one field, without that check.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.common.utils.net.NetUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveFollowFragment_MembersInjector
    implements MembersInjector<LiveFollowFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetUtils> netUtilsProvider;

  public LiveFollowFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<NetUtils> netUtilsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  public static MembersInjector<LiveFollowFragment> create(
      Provider<EventBus> eventBusProvider, Provider<NetUtils> netUtilsProvider) {
    return new LiveFollowFragment_MembersInjector(eventBusProvider, netUtilsProvider);
  }

  @Override
  public void injectMembers(LiveFollowFragment instance) {
    // A null fragment fails with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * With a null instance, the provider is still called, and the NullPointerException comes only
   * when the field is written.
   */
  public static void injectEventBus(
      LiveFollowFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectNetUtils(
      LiveFollowFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }
}
