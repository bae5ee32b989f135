package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter contract: it extends MvpPresenter and drives a DouDiZhuView.
 */
public interface PlayDouDiZhuView extends MvpPresenter<DouDiZhuView> {
    void inviteFriend(long id, String text, String extra);

    void setPlayerIds(long[] ids);

    void getDouDiZhuInfo();

    void getDouDiZhuResult(long id);

    void sendRequest(long id, String message);
}
