/*
 * Dagger factory for AchievementRecordPresenterContract: each get pulls an
 * AchievementRecordPresenter from its provider and returns it through
 * AchievementsModule.provideAchievementsTabPresenter. The factory stores only the module and the
 * provider, not a presenter.
 */
package com.dalvebex.tongzhuogame.ui.achievements.di;

import com.dalvebex.tongzhuogame.ui.achievements.AchievementRecordPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsViewModule implements Factory<AchievementRecordPresenterContract> {
    private final AchievementsModule module;

    private final Provider<AchievementRecordPresenter> achievementRecordPresenterProvider;

    public AchievementsViewModule(AchievementsModule module,
            Provider<AchievementRecordPresenter> achievementRecordPresenterProvider) {
        this.module = module;
        this.achievementRecordPresenterProvider = achievementRecordPresenterProvider;
    }

    @Override
    public AchievementRecordPresenterContract get() {
        // checkNotNull throws with this message if the module method returns null, so get never
        // hands back null.
        return Preconditions.checkNotNull(
                module.provideAchievementsTabPresenter(achievementRecordPresenterProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation point, equivalent to calling the constructor with the same module and
     * provider.
     */
    public static Factory<AchievementRecordPresenterContract> create(AchievementsModule module,
            Provider<AchievementRecordPresenter> achievementRecordPresenterProvider) {
        return new AchievementsViewModule(module, achievementRecordPresenterProvider);
    }

    /**
     * Calls the module directly with a presenter already in hand; unlike get, it applies no null
     * check.
     */
    public static AchievementRecordPresenterContract provideAchievementsTabPresenter(
            AchievementsModule instance, AchievementRecordPresenter achievementsTabPresenter) {
        return instance.provideAchievementsTabPresenter(achievementsTabPresenter);
    }
}
