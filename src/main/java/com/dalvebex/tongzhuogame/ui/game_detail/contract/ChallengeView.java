/*
 * Mosby view contract for the challenge screen that declares no callbacks of its own.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ChallengeView extends MvpView {


}
