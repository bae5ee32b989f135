/*
 * Supplies AchievementsPresenterContract to Dagger. On every get, it asks the Provider for an
 * AchievementsPresenter and passes it through AchievementsModule.provideAchievementsPresenter. It
 * holds no presenter of its own, so each get call asks the provider again.
 */
package com.dalvebex.tongzhuogame.ui.achievements.di;

import com.dalvebex.tongzhuogame.ui.achievements.AchievementsPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsPresenterModule implements Factory<AchievementsPresenterContract> {
    private final AchievementsModule module;

    private final Provider<AchievementsPresenter> achievementsPresenterProvider;

    public AchievementsPresenterModule(AchievementsModule module,
            Provider<AchievementsPresenter> achievementsPresenterProvider) {
        this.module = module;
        this.achievementsPresenterProvider = achievementsPresenterProvider;
    }

    @Override
    public AchievementsPresenterContract get() {
        // A null result from the module method becomes an exception with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideAchievementsPresenter(achievementsPresenterProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AchievementsPresenterContract> create(AchievementsModule module,
            Provider<AchievementsPresenter> achievementsPresenterProvider) {
        return new AchievementsPresenterModule(module, achievementsPresenterProvider);
    }

    /**
     * Static route to the same module method for callers that already hold a presenter; it skips
     * both the provider and the null check.
     */
    public static AchievementsPresenterContract provideAchievementsPresenter(
            AchievementsModule instance, AchievementsPresenter achievementsPresenter) {
        return instance.provideAchievementsPresenter(achievementsPresenter);
    }
}
