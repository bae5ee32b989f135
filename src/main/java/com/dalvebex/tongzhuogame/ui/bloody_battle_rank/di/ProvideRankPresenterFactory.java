package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.RankPresenterSource;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.contract.RankPresenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankPresenter by passing a RankPresenterSource through the module. The source is
 * resolved on every call to get(). Sharing a single presenter depends on the component wrapping
 * this factory in DoubleCheck.
 */
public final class ProvideRankPresenterFactory implements Factory<RankPresenter> {
   private final BloodyBattleRankModule module;
   private final Provider<RankPresenterSource> rankPresenterSource;

   public ProvideRankPresenterFactory(BloodyBattleRankModule module, Provider<RankPresenterSource> rankPresenterSource) {
      this.module = module;
      this.rankPresenterSource = rankPresenterSource;
   }

   public static Factory<RankPresenter> create(BloodyBattleRankModule module, Provider<RankPresenterSource> rankPresenterSource) {
      return new ProvideRankPresenterFactory(module, rankPresenterSource);
   }

   public static RankPresenter provideRankPresenter(BloodyBattleRankModule instance, RankPresenterSource rankPresenterSource) {
      return instance.provideRankPresenter(rankPresenterSource);
   }

   @Override
   public RankPresenter get() {
      // The source is fetched before the module method runs. A failure while building the source
      // surfaces here rather than in the module.
      return Preconditions.checkNotNull(this.module.provideRankPresenter(this.rankPresenterSource.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
