/*
 * Binds each of three presenter contracts to its concrete presenter, which Dagger constructs
 * itself and passes in. Each binding carries @PerActivity, so one AchievementComponent keeps a
 * single instance of each presenter.
 */
package com.dalvebex.tongzhuogame.ui.achievements.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementRecordPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsPresenterContract;

import dagger.Module;
import dagger.Provides;

@Module
class AchievementsModule {

    /**
     * Returns its argument unchanged; the method only tells Dagger which implementation satisfies
     * the contract.
     */
    @Provides
    @PerActivity
    AchievementsPresenterContract provideAchievementsPresenter(AchievementsPresenter achievementsPresenter) {
        return achievementsPresenter;
    }

    @Provides
    @PerActivity
    AchievementRecordPresenterContract provideAchievementsTabPresenter(AchievementRecordPresenter presenter) {
        return presenter;
    }

    /**
     * The event-presenter contract is backed by AllAchievementsPresenter.
     */
    @Provides
    @PerActivity
    AllAchievementsPresenterContract provideAchievementsEventPresenter(AllAchievementsPresenter presenter) {
        return presenter;
    }

}
