/*
 * Builds a new KnockoutTotalRankPresenter on each get(). It reads the event bus, API and coin flag
 * from their providers, calls the injected constructor, then runs membersInjector over the new
 * instance and returns it. Constructor arguments are therefore resolved before any member
 * injection. The static create is equivalent to the constructor.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KnockoutTotalRankPresenter_Factory implements Factory<KnockoutTotalRankPresenter> {
  private final MembersInjector<KnockoutTotalRankPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KnockoutApi> knockoutApiProvider;

  /**
   * Its Boolean is unboxed into the constructor's primitive boolean, so a null from this provider
   * would throw a NullPointerException.
   */
  private final Provider<Boolean> isCoinProvider;

  public KnockoutTotalRankPresenter_Factory(
      MembersInjector<KnockoutTotalRankPresenter> membersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<KnockoutApi> knockoutApiProvider, 
      Provider<Boolean> isCoinProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.knockoutApiProvider = knockoutApiProvider;
    this.isCoinProvider = isCoinProvider;
  }

  @Override
  public KnockoutTotalRankPresenter get() {
    // Every call yields a new presenter; nothing here caches the instance.
    return MembersInjectors.injectMembers(membersInjector, new KnockoutTotalRankPresenter(eventBusProvider.get(), knockoutApiProvider.get(), isCoinProvider.get()));
  }

  public static Factory<KnockoutTotalRankPresenter> create(
      MembersInjector<KnockoutTotalRankPresenter> membersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<KnockoutApi> knockoutApiProvider, 
      Provider<Boolean> isCoinProvider) {
    return new KnockoutTotalRankPresenter_Factory(membersInjector, eventBusProvider, knockoutApiProvider, isCoinProvider);
  }
}
