package com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter;

import com.dalvebex.model.red_envelopes.RedEnvelopesConfig;
import com.dalvebex.model.user_info.types.UserCoin;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RedEnvelopeSendView extends MvpView {

    void showConfig(RedEnvelopesConfig config);

    void showUserCoin(UserCoin userCoin);

    void onSendSuccess();

    void onSendFailed();
}
