/*
 * Supplies TalentRankPresenter by pulling a DayRankPresenter from the provider and passing it
 * through GameRankModule.provideTalentRankPresenter, which returns it as the interface. get()
 * checks for null, and proxyProvide() calls the module without that check.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.DayRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentRankFactory implements Factory<TalentRankPresenter> {
  private final GameRankModule module;

  private final Provider<DayRankPresenter> dayRankPresenterProvider;

  public TalentRankFactory(GameRankModule module, Provider<DayRankPresenter> dayRankPresenterProvider) {
    this.module = module;
    this.dayRankPresenterProvider = dayRankPresenterProvider;
  }

  /**
   * Each call pulls from the provider, and the factory keeps nothing. A null from the module
   * throws NullPointerException with the message below.
   */
  @Override
  public TalentRankPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTalentRankPresenter(dayRankPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TalentRankPresenter> create(GameRankModule module, Provider<DayRankPresenter> dayRankPresenterProvider) {
    return new TalentRankFactory(module, dayRankPresenterProvider);
  }

  /**
   * Uses the caller's DayRankPresenter directly and skips the null check.
   */
  public static TalentRankPresenter proxyProvide(GameRankModule instance, DayRankPresenter talentRankPresenter) {
    return instance.provideTalentRankPresenter(talentRankPresenter);
  }
}
