/*
 * Adapts the SharePresenter provider into a RankPresenter provider by handing each supplied
 * SharePresenter to the module's binding method. The static create builds an instance for the
 * component. The static provideRankData calls the module directly with a ready SharePresenter and
 * skips the null check.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.SharePresenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankPresenter by passing a SharePresenter through the module. This factory creates nothing
 * itself. Caching comes from the scoping applied in the component.
 */
public final class ProvideRankDataFactory implements Factory<RankPresenter> {
   private final BloodyBattleRankModule module;
   private final Provider<SharePresenter> sharePresenterProvider;

   public ProvideRankDataFactory(BloodyBattleRankModule module, Provider<SharePresenter> sharePresenterProvider) {
      this.module = module;
      this.sharePresenterProvider = sharePresenterProvider;
   }

   public static Factory<RankPresenter> create(BloodyBattleRankModule module, Provider<SharePresenter> sharePresenterProvider) {
      return new ProvideRankDataFactory(module, sharePresenterProvider);
   }

   public static RankPresenter provideRankData(BloodyBattleRankModule instance, SharePresenter rankDataSource) {
      return instance.provideRankData(rankDataSource);
   }

   @Override
   public RankPresenter get() {
      // The SharePresenter is obtained first and then passed to the module. A null return throws
      // NullPointerException with this message instead of reaching the caller.
      return Preconditions.checkNotNull(this.module.provideRankData(this.sharePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
