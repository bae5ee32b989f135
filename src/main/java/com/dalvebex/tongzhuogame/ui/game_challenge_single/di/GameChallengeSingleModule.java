/*
 * Binds three concrete presenters to their interface types. Each method returns its argument
 * unchanged, and the PerActivity scope makes the component hold one result per instance.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeRecordPresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSinglePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameInfoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GameChallengeSingleModule {

    /**
     * The argument is itself built by the component, so this method only narrows its declared
     * type.
     */
    @PerActivity
    @Provides
    com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter providePresenter(GameChallengeSinglePresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter provideController(GameChallengeRecordPresenter controller) {
        return controller;
    }

    /**
     * GameInfoPresenter arrives here with its injected fields already filled.
     */
    @PerActivity
    @Provides
    com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter provideViewController(GameInfoPresenter viewController) {
        return viewController;
    }
}
