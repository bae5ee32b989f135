package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter contract that reports its results to a VoiceChatPriceResultView.
 */
public interface VoiceChatPriceView extends MvpPresenter<VoiceChatPriceResultView> {
    void voiceChatPrice(long authorUid);

    void updateVoiceChatPrice(long uid, int price);
}
