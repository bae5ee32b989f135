/*
 * Binds the GameContract and PlayGameCallbacks interfaces to their implementation classes by
 * returning the given object unchanged.
 */
package com.dalvebex.tongzhuogame.ui.play_game.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameCallbacksImpl;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameHandlerImpl;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContract;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.PlayGameCallbacks;

import dagger.Module;
import dagger.Provides;

@Module
class PlayGameModule {

  @PerActivity
  @Provides
  PlayGameCallbacks providePlayGameCallbacks(PlayGameCallbacksImpl callbacks) {
    return callbacks;
  }

  @PerActivity
  @Provides
  GameContract providePlayGameView(PlayGameHandlerImpl playGameHandler) {
    return playGameHandler;
  }

}
