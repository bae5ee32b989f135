/*
 * Dagger Factory that builds a new BloodyBattleEndPresenter on every get call. It pulls an event
 * bus, context, KnockoutApi and coin-mode flag from its providers and passes them to the
 * package-private constructor. It then runs the held MembersInjector over the new object and
 * returns it. get itself never caches, so any sharing of the presenter has to come from whatever
 * wraps this factory.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;

import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleEndPresenterFactory implements Factory<BloodyBattleEndPresenter> {
  private final MembersInjector<BloodyBattleEndPresenter> bloodyBattleEndPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KnockoutApi> knockoutApiProvider;

  private final Provider<Boolean> coinModeProvider;

  public BloodyBattleEndPresenterFactory(
      MembersInjector<BloodyBattleEndPresenter> bloodyBattleEndPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<KnockoutApi> knockoutApiProvider,
      Provider<Boolean> coinModeProvider) {
    this.bloodyBattleEndPresenterMembersInjector = bloodyBattleEndPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.knockoutApiProvider = knockoutApiProvider;
    this.coinModeProvider = coinModeProvider;
  }

  @Override
  public BloodyBattleEndPresenter get() {
    // Constructor arguments are read in parameter order. The boxed coin-mode value is unboxed, so
    // a null from that provider throws before the presenter exists.
    return MembersInjectors.injectMembers(
        bloodyBattleEndPresenterMembersInjector,
        new BloodyBattleEndPresenter(
            eventBusProvider.get(), contextProvider.get(), knockoutApiProvider.get(),
            coinModeProvider.get().booleanValue()));
  }

  /**
   * Only wraps the five arguments in a new factory; no provider is read until get is called.
   */
  public static Factory<BloodyBattleEndPresenter> create(
      MembersInjector<BloodyBattleEndPresenter> bloodyBattleEndPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<KnockoutApi> knockoutApiProvider,
      Provider<Boolean> coinModeProvider) {
    return new BloodyBattleEndPresenterFactory(
        bloodyBattleEndPresenterMembersInjector,
        eventBusProvider,
        contextProvider,
        knockoutApiProvider,
        coinModeProvider);
  }
}
