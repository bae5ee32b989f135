/*
 * Mosby presenter contract for ChallengeView that adds no methods to MvpPresenter.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ChallengePresenter extends MvpPresenter<ChallengeView> {


}
