/*
 * Converts a BloodyBattleRankPresenter provider into a WeekPrizePresenter provider. get() fetches
 * the concrete presenter and passes it through BloodyBattleRankModule.provideRankPresenter, which
 * hands it back typed as the interface. The static create is the entry point the component uses,
 * and the static provideRankPresenter runs the module step directly.
 */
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
   /**
    * Kept as a Provider rather than an instance, so the presenter is not built until the first
    * get().
    */
   private final Provider<BloodyBattleRankPresenter> bloodyBattleRankPresenterProvider;

   public ProvideRankPresenterFactory(BloodyBattleRankModule module, Provider<BloodyBattleRankPresenter> bloodyBattleRankPresenterProvider) {
      this.module = module;
      this.bloodyBattleRankPresenterProvider = bloodyBattleRankPresenterProvider;
   }

   public static Factory<WeekPrizePresenter> create(BloodyBattleRankModule module, Provider<BloodyBattleRankPresenter> bloodyBattleRankPresenterProvider) {
      return new ProvideRankPresenterFactory(module, bloodyBattleRankPresenterProvider);
   }

   public static WeekPrizePresenter provideRankPresenter(BloodyBattleRankModule instance, BloodyBattleRankPresenter rankPresenter) {
      return instance.provideRankPresenter(rankPresenter);
   }

   @Override
   public WeekPrizePresenter get() {
      // A null from the module stops here with a NullPointerException that carries this message.
      return Preconditions.checkNotNull(this.module.provideRankPresenter(this.bloodyBattleRankPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
