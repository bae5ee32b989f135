/*
 * View type for PlayGameCallbacks that adds nothing to Mosby's MvpView.
 */
package com.dalvebex.tongzhuogame.ui.play_game.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PlayView extends MvpView {

}
