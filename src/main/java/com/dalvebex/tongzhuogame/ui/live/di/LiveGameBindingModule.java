/*
 * Dagger module that binds LiveDoubleGameController to AllGamesHeaderHost and
 * LiveSingleGameController to AllGamesFooterHost. Each controller is returned unchanged, and each
 * result is kept once per @PerActivity component.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.game.live.LiveDoubleGameController;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSingleGameController;

import dagger.Module;
import dagger.Provides;

@Module
class LiveGameBindingModule {

    @PerActivity
    @Provides
    AllGamesHeaderHost provideGameBinding(LiveDoubleGameController game) {
        return game;
    }

    @PerActivity
    @Provides
    AllGamesFooterHost provideRoomBinding(LiveSingleGameController room) {
        return room;
    }

}
