package com.dalvebex.tongzhuogame.ui.play_game.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View of the Cocos game's foreground overlay.
 */
public interface GameForegroundView extends MvpView {
}
