package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface DouDiZhuPresenter extends MvpPresenter<DouDiZhuView> {
    /**
     * Neither method takes arguments or returns a result; outcomes reach DouDiZhuView.
     */
    void startDouDiZhu();

    void stopDouDiZhu();
}
