/*
 * Binds each presenter interface to a concrete class and exposes a boolean flag, fixed when the
 * module is built, under the name IS_COIN. Each binding method returns its argument unchanged, so
 * the concrete object is built elsewhere and only re-typed here.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankPresenter;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.SharePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BloodyBattleRankModule {

    /**
     * Qualifier key: an injection point that asks for the flag must use this same name, or it
     * won't match this binding.
     */
    public static final String IS_COIN = "isCoin";

    private final boolean isCoin;

    public BloodyBattleRankModule(boolean isCoin) {
        this.isCoin = isCoin;
    }

    @PerActivity
    @Provides
    RankPresenter provideRankData(SharePresenter rankDataSource) {
        return rankDataSource;
    }


    @PerActivity
    @Provides
    WeekPrizePresenter provideRankPresenter(BloodyBattleRankPresenter rankPresenter) {
        return rankPresenter;
    }

    @PerActivity
    @Provides
    TotalPrizePresenter provideRankItem(KnockoutTotalRankPresenter rankItem) {
        return rankItem;
    }

    /**
     * The field is final, so every call returns the same value whether or not PerActivity caches
     * it.
     */
    @PerActivity
    @Provides
    @Named(IS_COIN)
    boolean provideIsCoin() {
        return isCoin ;
    }
}
