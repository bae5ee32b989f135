/*
 * Binds MatchPresenter to MatchGamePresenter by returning the same object it receives, so one
 * component yields one presenter.
 */
package com.dalvebex.tongzhuogame.ui.match_game.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGamePresenter;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchModule {

    @Provides
    @PerActivity
    MatchPresenter provideMatchView(MatchGamePresenter matchGamePresenter) {
        return matchGamePresenter;
    }

}
