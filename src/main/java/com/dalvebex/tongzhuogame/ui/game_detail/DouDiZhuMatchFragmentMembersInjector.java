/*
 * Sets the eventBus, resources and selfInfoApi fields of a DouDiZhuMatchFragment, each from its
 * own Provider. The injector holds the three providers given to create. In injectMembers it checks
 * the target for null, then calls get() on each provider in the order eventBus, resources,
 * selfInfoApi. The static inject methods assign a single field from a provider passed at the call,
 * so they need no injector instance.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DouDiZhuMatchFragmentMembersInjector implements MembersInjector<DouDiZhuMatchFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public DouDiZhuMatchFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public void injectMembers(DouDiZhuMatchFragment instance) {
    // A null fragment throws NullPointerException before any provider's get() runs, so no
    // dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether the same object comes back depends on how
    // that binding is scoped.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static MembersInjector<DouDiZhuMatchFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new DouDiZhuMatchFragmentMembersInjector(
        eventBusProvider, resourcesProvider, selfInfoApiProvider);
  }

  public static void injectResources(
      DouDiZhuMatchFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectSelfInfoApi(
      DouDiZhuMatchFragment instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(DouDiZhuMatchFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
