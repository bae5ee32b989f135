package com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RedEnvelopeSendPresenter extends MvpPresenter<RedEnvelopeSendView> {

    void loadConfig();

    void loadUserCoin();

    void sendRedEnvelope(int envelopeType, long targetId, int beanSum, String imGroupId, String content, Integer amount);
}
