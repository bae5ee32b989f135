/*
 * Supplies GameRankPresenter by taking a CpRankRepo from the provider and passing it through
 * GameRankModule.provideShareRankPresenter, which returns it typed as the presenter interface.
 * get() applies a null check, while proxyProvide() calls the module unchecked.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CpRankRepo;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankPresenterFactory implements Factory<GameRankPresenter> {
    private final GameRankModule module;

    private final Provider<CpRankRepo> cpRankRepoProvider;

    public RankPresenterFactory(GameRankModule module, Provider<CpRankRepo> cpRankRepoProvider) {
        this.module = module;
        this.cpRankRepoProvider = cpRankRepoProvider;
    }

    /**
     * Each call asks the provider again. A null from the module makes checkNotNull throw
     * NullPointerException with the message below.
     */
    @Override
    public GameRankPresenter get() {
        return Preconditions.checkNotNull(
                module.provideShareRankPresenter(cpRankRepoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameRankPresenter> create(GameRankModule module, Provider<CpRankRepo> cpRankRepoProvider) {
        return new RankPresenterFactory(module, cpRankRepoProvider);
    }

    /**
     * The module method's name differs from this factory's name, so look it up as
     * provideShareRankPresenter.
     */
    public static GameRankPresenter proxyProvide(GameRankModule instance, CpRankRepo cpRankRepo) {
        return instance.provideShareRankPresenter(cpRankRepo);
    }
}
