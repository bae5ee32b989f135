package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.RankDataSource;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.contract.RankData;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankData by passing a RankDataSource through the module. This factory creates nothing
 * itself. Caching comes from the scoping applied in the component.
 */
public final class ProvideRankDataFactory implements Factory<RankData> {
   private final BloodyBattleRankModule module;
   private final Provider<RankDataSource> rankDataSource;

   public ProvideRankDataFactory(BloodyBattleRankModule module, Provider<RankDataSource> rankDataSource) {
      this.module = module;
      this.rankDataSource = rankDataSource;
   }

   public static Factory<RankData> create(BloodyBattleRankModule module, Provider<RankDataSource> rankDataSource) {
      return new ProvideRankDataFactory(module, rankDataSource);
   }

   public static RankData provideRankData(BloodyBattleRankModule instance, RankDataSource rankDataSource) {
      return instance.provideRankData(rankDataSource);
   }

   @Override
   public RankData get() {
      // A null from the module method throws a NullPointerException with this message. It is not
      // passed on to injection sites.
      return Preconditions.checkNotNull(this.module.provideRankData(this.rankDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
