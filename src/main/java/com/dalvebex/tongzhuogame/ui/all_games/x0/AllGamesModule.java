/*
 * Binds three concrete presenters to their contract interfaces by returning each argument
 * unchanged, so Dagger builds the implementation and consumers see only the interface.
 * @PerActivity keeps one instance per component.
 */
package com.dalvebex.tongzhuogame.ui.all_games.x0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class AllGamesModule {
    @Provides
    @PerActivity
    AllGamesPresenter provideAllGamesView(com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule view) {
        return view;
    }

    @Provides
    @PerActivity
    AllGamesHeaderHost provideSoloGameView(DoubleGameListPresenterImpl view) {
        return view;
    }

    @Provides
    @PerActivity
    AllGamesFooterHost provideBattleGameView(SoloGameListPresenterImpl view) {
        return view;
    }
}
