package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TotalPrizePresenter by passing a KnockoutTotalRankPresenter through the module. The source is
 * resolved on every call to get(). Sharing a single presenter depends on the component wrapping
 * this factory in DoubleCheck.
 */
public final class ProvideRankPresenterFactory implements Factory<TotalPrizePresenter> {
   private final BloodyBattleRankModule module;
   private final Provider<KnockoutTotalRankPresenter> rankPresenterSource;

   public ProvideRankPresenterFactory(BloodyBattleRankModule module, Provider<KnockoutTotalRankPresenter> rankPresenterSource) {
      this.module = module;
      this.rankPresenterSource = rankPresenterSource;
   }

   public static Factory<TotalPrizePresenter> create(BloodyBattleRankModule module, Provider<KnockoutTotalRankPresenter> rankPresenterSource) {
      return new ProvideRankPresenterFactory(module, rankPresenterSource);
   }

   public static TotalPrizePresenter provideRankPresenter(BloodyBattleRankModule instance, KnockoutTotalRankPresenter rankPresenterSource) {
      return instance.provideRankPresenter(rankPresenterSource);
   }

   @Override
   public TotalPrizePresenter get() {
      // The source is fetched before the module method runs. A failure while building the source
      // surfaces here rather than in the module.
      return Preconditions.checkNotNull(this.module.provideRankPresenter(this.rankPresenterSource.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
