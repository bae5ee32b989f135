package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.RankItemSource;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.contract.RankItem;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankItem by passing a RankItemSource through the module. Each get() asks the source
 * provider again, so one shared instance requires the component to cache it.
 */
public final class ProvideRankItemFactory implements Factory<RankItem> {
   private final BloodyBattleRankModule module;
   private final Provider<RankItemSource> rankItemSource;

   public ProvideRankItemFactory(BloodyBattleRankModule module, Provider<RankItemSource> rankItemSource) {
      this.module = module;
      this.rankItemSource = rankItemSource;
   }

   public static Factory<RankItem> create(BloodyBattleRankModule module, Provider<RankItemSource> rankItemSource) {
      return new ProvideRankItemFactory(module, rankItemSource);
   }

   public static RankItem provideRankItem(BloodyBattleRankModule instance, RankItemSource rankItemSource) {
      return instance.provideRankItem(rankItemSource);
   }

   @Override
   public RankItem get() {
      // A null returned by the module method is turned into an immediate exception.
      return Preconditions.checkNotNull(this.module.provideRankItem(this.rankItemSource.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
