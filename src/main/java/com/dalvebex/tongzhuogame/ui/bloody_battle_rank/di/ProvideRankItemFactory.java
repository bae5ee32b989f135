/*
 * Turns a KnockoutTotalRankPresenter provider into a TotalPrizePresenter provider by passing each
 * supplied object through BloodyBattleRankModule.provideRankItem, which returns it unchanged.
 * create builds the factory from the module and the source provider. provideRankItem offers the
 * same step as a direct call, with no Provider and no null check.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankPresenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TotalPrizePresenter by passing a KnockoutTotalRankPresenter through the module. Each get() asks the source
 * provider again, so one shared instance requires the component to cache it.
 */
public final class ProvideRankItemFactory implements Factory<TotalPrizePresenter> {
   private final BloodyBattleRankModule module;
   private final Provider<KnockoutTotalRankPresenter> knockoutTotalRankPresenterProvider;

   public ProvideRankItemFactory(BloodyBattleRankModule module, Provider<KnockoutTotalRankPresenter> knockoutTotalRankPresenterProvider) {
      this.module = module;
      this.knockoutTotalRankPresenterProvider = knockoutTotalRankPresenterProvider;
   }

   public static Factory<TotalPrizePresenter> create(BloodyBattleRankModule module, Provider<KnockoutTotalRankPresenter> knockoutTotalRankPresenterProvider) {
      return new ProvideRankItemFactory(module, knockoutTotalRankPresenterProvider);
   }

   /**
    * Static path for callers that already hold the presenter; no source provider is touched.
    */
   public static TotalPrizePresenter provideRankItem(BloodyBattleRankModule instance, KnockoutTotalRankPresenter rankItem) {
      return instance.provideRankItem(rankItem);
   }

   @Override
   public TotalPrizePresenter get() {
      // A null from the module throws NullPointerException here, so callers of get() never receive
      // null.
      return Preconditions.checkNotNull(this.module.provideRankItem(this.knockoutTotalRankPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
