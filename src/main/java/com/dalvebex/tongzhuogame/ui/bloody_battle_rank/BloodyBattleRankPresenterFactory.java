/*
 * Builds BloodyBattleRankPresenter instances for Dagger. get() pulls a fresh value from each of
 * the three providers, calls the package-private constructor, and then runs the members injector
 * on the new object before returning it. Each call to get() therefore creates a new presenter.
 * create is a static shortcut to the constructor with the same four arguments.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleRankPresenterFactory implements Factory<BloodyBattleRankPresenter> {
  private final MembersInjector<BloodyBattleRankPresenter> bloodyBattleRankPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KnockoutApi> knockoutApiProvider;

  private final Provider<Boolean> isCoinProvider;

  public BloodyBattleRankPresenterFactory(
      MembersInjector<BloodyBattleRankPresenter> bloodyBattleRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<KnockoutApi> knockoutApiProvider,
      Provider<Boolean> isCoinProvider) {
    this.bloodyBattleRankPresenterMembersInjector = bloodyBattleRankPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.knockoutApiProvider = knockoutApiProvider;
    this.isCoinProvider = isCoinProvider;
  }

  @Override
  public BloodyBattleRankPresenter get() {
    // Members injection runs only after construction, so any field injection acts on a fully built
    // presenter. The result of injectMembers is what the caller receives.
    return MembersInjectors.injectMembers(
        bloodyBattleRankPresenterMembersInjector,
        new BloodyBattleRankPresenter(
            eventBusProvider.get(), knockoutApiProvider.get(), isCoinProvider.get()));
  }

  public static Factory<BloodyBattleRankPresenter> create(
      MembersInjector<BloodyBattleRankPresenter> bloodyBattleRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<KnockoutApi> knockoutApiProvider,
      Provider<Boolean> isCoinProvider) {
    return new BloodyBattleRankPresenterFactory(
        bloodyBattleRankPresenterMembersInjector,
        eventBusProvider,
        knockoutApiProvider,
        isCoinProvider);
  }
}
