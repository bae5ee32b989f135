package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WeekPrizePresenter by passing a BloodyBattleRankPresenter through the module. Each get() asks the source
 * provider again, so one shared instance requires the component to cache it.
 */
public final class ProvideRankItemFactory implements Factory<WeekPrizePresenter> {
   private final BloodyBattleRankModule module;
   private final Provider<BloodyBattleRankPresenter> rankItemSource;

   public ProvideRankItemFactory(BloodyBattleRankModule module, Provider<BloodyBattleRankPresenter> rankItemSource) {
      this.module = module;
      this.rankItemSource = rankItemSource;
   }

   public static Factory<WeekPrizePresenter> create(BloodyBattleRankModule module, Provider<BloodyBattleRankPresenter> rankItemSource) {
      return new ProvideRankItemFactory(module, rankItemSource);
   }

   public static WeekPrizePresenter provideRankItem(BloodyBattleRankModule instance, BloodyBattleRankPresenter rankItemSource) {
      return instance.provideRankItem(rankItemSource);
   }

   @Override
   public WeekPrizePresenter get() {
      // A null returned by the module method is turned into an immediate exception.
      return Preconditions.checkNotNull(this.module.provideRankItem(this.rankItemSource.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
