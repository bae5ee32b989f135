package com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RedEnvelopeDetailPresenter extends MvpPresenter<RedEnvelopeDetailView> {

    void loadDetail(long redEnvelopeId);
}
