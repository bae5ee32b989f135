/*
 * Dagger factory for AllAchievementsPresenterContract. Each get asks its provider for an
 * AllAchievementsPresenter and passes it through
 * AchievementsModule.provideAchievementsEventPresenter, so the contract resolves to that
 * presenter. Nothing is cached here.
 */
package com.dalvebex.tongzhuogame.ui.achievements.di;

import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsViewModule_Factory implements Factory<AllAchievementsPresenterContract> {
    private final AchievementsModule module;

    private final Provider<AllAchievementsPresenter> allAchievementsPresenterProvider;

    public AchievementsViewModule_Factory(AchievementsModule module,
            Provider<AllAchievementsPresenter> allAchievementsPresenterProvider) {
        this.module = module;
        this.allAchievementsPresenterProvider = allAchievementsPresenterProvider;
    }

    @Override
    public AllAchievementsPresenterContract get() {
        // A null result from the module method raises an exception carrying this message instead
        // of being returned.
        return Preconditions.checkNotNull(
                module.provideAchievementsEventPresenter(allAchievementsPresenterProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation point, equivalent to calling the constructor with the same module and
     * provider.
     */
    public static Factory<AllAchievementsPresenterContract> create(AchievementsModule module,
            Provider<AllAchievementsPresenter> allAchievementsPresenterProvider) {
        return new AchievementsViewModule_Factory(module, allAchievementsPresenterProvider);
    }

    /**
     * Direct call into the module for a presenter the caller supplies, without the provider or the
     * null check that get performs.
     */
    public static AllAchievementsPresenterContract provideAchievementsEventPresenter(
            AchievementsModule instance, AllAchievementsPresenter achievementsEventPresenter) {
        return instance.provideAchievementsEventPresenter(achievementsEventPresenter);
    }
}
