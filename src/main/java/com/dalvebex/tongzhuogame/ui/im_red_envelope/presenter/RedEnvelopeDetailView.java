package com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter;

import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchList;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RedEnvelopeDetailView extends MvpView {

    void showDetail(RedEnvelopesDetailInfo detailInfo);

    void showSnatchList(RedEnvelopeSnatchList snatchList);
}
