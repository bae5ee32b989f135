package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankPresenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WeekPrizePresenter by passing a BloodyBattleRankPresenter through the module. The source is
 * resolved on every call to get(). Sharing a single presenter depends on the component wrapping
 * this factory in DoubleCheck.
 */
public final class ProvideRankPresenterFactory implements Factory<WeekPrizePresenter> {
   private final BloodyBattleRankModule module;
   private final Provider<BloodyBattleRankPresenter> rankPresenterSource;

   public ProvideRankPresenterFactory(BloodyBattleRankModule module, Provider<BloodyBattleRankPresenter> rankPresenterSource) {
      this.module = module;
      this.rankPresenterSource = rankPresenterSource;
   }

   public static Factory<WeekPrizePresenter> create(BloodyBattleRankModule module, Provider<BloodyBattleRankPresenter> rankPresenterSource) {
      return new ProvideRankPresenterFactory(module, rankPresenterSource);
   }

   public static WeekPrizePresenter provideRankPresenter(BloodyBattleRankModule instance, BloodyBattleRankPresenter rankPresenterSource) {
      return instance.provideRankPresenter(rankPresenterSource);
   }

   @Override
   public WeekPrizePresenter get() {
      // The source is fetched before the module method runs. A failure while building the source
      // surfaces here rather than in the module.
      return Preconditions.checkNotNull(this.module.provideRankPresenter(this.rankPresenterSource.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
